package com.facebook.ads;

/** Stand-in for the Audience Network SDK (not rebuilt): no ads are served, so no test devices. */
public final class AdSettings {
    private AdSettings() {
    }

    /**
     * Does nothing here; the SDK records the hash so that device gets test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
