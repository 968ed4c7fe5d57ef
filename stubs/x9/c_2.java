package x9;

/** Stand-in for the Open Measurement-like SDK internals that web/loader uses (not rebuilt): the type of ViewInfo's config (an obstruction purpose); nothing is called on it. */
public interface c_2 {
}
