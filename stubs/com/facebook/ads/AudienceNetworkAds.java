package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK (not rebuilt): there is no SDK to initialise. */
public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * Does nothing here, unlike the SDK, which starts its initialisation.
     */
    public static void initialize(Context context) {
    }
}
