package com.startapp.sdk.adsbase;

/** Stand-in for the StartApp ad SDK (not rebuilt): it has no splash ad to disable. */
public class StartAppAd {
    public static void disableSplash() {
    }
}
