package com.facebook.ads;

/** Stand-in for the Audience Network SDK (not rebuilt): a banner size. */
public final class AdSize {
    /**
     * Holds no dimensions here, unlike the SDK's sizes, which report getWidth() and getHeight().
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
