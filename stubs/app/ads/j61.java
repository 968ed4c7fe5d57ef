package app.ads;

/** Stand-in for the ad SDK's internal types that app/ads/AdComponent.java uses (not rebuilt): its Provider. */
public interface j61<T> {
    T get();
}
