package app.ads.core;

/** Stand-in for the ad SDK's internals that app/ads/core uses (not rebuilt): told when a request times out. */
public interface TimeoutListener {
    void onTimeout(String message);
}
