package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob SDK (not rebuilt): its AdLoader (native ads); never loads, so its listener is never told. */
public final class AdLoader {
    private AdLoader() {
    }

    /** isLoading */
    public boolean a() {
        return false;
    }

    /** loadAds: nothing fills */
    public void loadAds(x3.e_2 request, int count) {
    }

    public static final class Builder {
        /**
         * The context and ad unit id are dropped; nothing here reads them.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(z3.j.a_2 listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
