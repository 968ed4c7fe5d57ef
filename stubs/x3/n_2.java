package x3;

import android.content.Context;

/** Stand-in for the AdMob SDK (not rebuilt): the obfuscated name of its MobileAds. */
public final class n_2 {
    private n_2() {
    }

    /** initialize(context, appId): there is no SDK to initialise */
    public static void a(Context context, String appId) {
    }
}
