/*
 * Holds an ad placement's enabled flag and a duration that may be null; autoPlay is always true
 * and placement always PREROLL.
 */
package ads.events;

/**
 * Immutable ad placement configuration.
 */
public final class AdPlacementConfig {
    public final boolean enabled;
    public final Float duration;
    public final boolean autoPlay;
    public final AdPlacement placement = AdPlacement.PREROLL;
    
    public AdPlacementConfig(boolean enabled, Float duration) {
        this.enabled = enabled;
        this.duration = duration;
        this.autoPlay = true;
    }
}
