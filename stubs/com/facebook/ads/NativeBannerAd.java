package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** Stand-in for the Audience Network SDK (not rebuilt): its native banner ad; never fills. */
public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Empty here, unlike the SDK, which binds clicks and impressions to these views.
     */
    public void registerViewForInteraction(View adView, MediaView iconView,
            List<View> clickableViews) {
    }
}
