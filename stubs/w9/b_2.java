package w9;

/** Stand-in for the Open Measurement-like SDK internals that web/loader uses (not rebuilt): the type of AdController's listener; nothing is called on it. */
public interface b_2 {
}
