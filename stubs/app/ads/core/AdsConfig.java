package app.ads.core;

/** Stand-in for the ad SDK's internals that app/ads/core uses (not rebuilt): an ad view's config; whether it refreshes. */
public final class AdsConfig {
    public boolean refreshEnabled;
}
