package o5;

/** Stand-in for the Open Measurement-like SDK internals that web/loader uses (not rebuilt): the type of AdController's network; nothing is called on it. */
public final class r3_2 {
}
