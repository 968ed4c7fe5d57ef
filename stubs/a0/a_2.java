package a0;

/** Stand-in for the Open Measurement-like SDK internals that web/loader uses (not rebuilt): the type of AdController's cacheStore; nothing is called on it. */
public final class a_2 {
}
