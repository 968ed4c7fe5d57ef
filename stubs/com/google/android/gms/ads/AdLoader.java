package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (not rebuilt): its AdLoader (native ads); never loads. */
public final class AdLoader {
    private AdLoader() {
    }

    /** isLoading */
    public boolean a() {
        return false;
    }
}
