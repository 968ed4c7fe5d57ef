package x9;

/** Stand-in for the Open Measurement-like SDK internals that web/loader uses (not rebuilt): the type of PendingRequests' entries (an ad session); nothing is called on it. */
public interface g_2 {
}
