package ads.events;

/** Stand-in for the Open Measurement-like SDK internals that web/loader uses (not rebuilt): the ad position; PREROLL is the only one the code names. */
public enum AdPlacement {
    PREROLL
}
