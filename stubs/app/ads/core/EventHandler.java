package app.ads.core;

/** Stand-in for the ad SDK's internals that app/ads/core uses (not rebuilt): a handler of the events of one name. */
public interface EventHandler {
    void onEvent(AdsEvent event);
}
