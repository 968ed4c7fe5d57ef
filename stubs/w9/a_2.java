package w9;

/** Stand-in for the Open Measurement-like SDK internals that web/loader uses (not rebuilt): an interface AdController implements; it declares nothing the code calls. */
public interface a_2 {
}
