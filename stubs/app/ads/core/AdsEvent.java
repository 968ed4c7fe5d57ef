package app.ads.core;

/** Stand-in for the ad SDK's internals that app/ads/core uses (not rebuilt): an event and its data. */
public final class AdsEvent {
    public final ResultBundle data;

    public AdsEvent(ResultBundle data) {
        this.data = data;
    }
}
