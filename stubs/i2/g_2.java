package i2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import android.support.v4.media.a_2;

import app.ads.core.l_2;

/** Stand-in for the AdColony SDK (not rebuilt): the obfuscated name of AdColony; never fills. */
public final class g_2 {
    private g_2() {
    }

    /** configure(activity, appId): there is no SDK to configure */
    public static void c(Activity activity, String appId) {
    }

    /**
     * requestAdView(zoneId, listener): the banner request is not filled, and the listener has no
     * callback for that, so it hears nothing.
     */
    public static void e(String zoneId, l_2 listener) {
    }

    /**
     * requestInterstitial(zoneId, listener, options): reports onRequestNotFilled (c()) on the main
     * looper, after the caller returns. options is always null at the call sites.
     */
    public static void f(String zoneId, a_2 listener, Object options) {
        new Handler(Looper.getMainLooper()).post(listener::c);
    }
}
