package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Audience Network SDK (not rebuilt): its banner; never fills, stays empty. */
public class AdView extends FrameLayout {
    /**
     * placementId and adSize are ignored; nothing is ever requested or drawn.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** No listener is attached to a banner here, so there is no one to tell about the no fill. */
    public void loadAd() {
    }
}
