package androidx.lifecycle;

import app.ads.r0_2;

/** Stand-in for the ad SDK's internal types that app/ads/AdComponent.java uses (not rebuilt): the holder of the shared instance h. */
public final class f0_2 {
    public static final r0_2 h = new r0_2();
}
