package x3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the AdMob SDK (not rebuilt): the obfuscated name of its InterstitialAd; never fills. */
public final class k_2 {
    /** AdRequest.ERROR_CODE_NO_FILL */
    private static final int NO_FILL = 3;

    private c_2 listener;

    public k_2(Context context) {
    }

    /** setAdUnitId */
    public void d(String adUnitId) {
    }

    /**
     * loadAd: reports no fill (c(3)) on the main looper, after the caller returns, to the listener
     * set by then.
     */
    public void b(e_2 request) {
        // Loads even with no ad unit id set, where the SDK's interstitial throws.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.c(NO_FILL);
            }
        });
    }

    /** isLoaded */
    public boolean a() {
        return false;
    }

    /** show: nothing is loaded, so nothing is shown */
    public void e() {
    }

    /** setAdListener */
    public void c(c_2 listener) {
        this.listener = listener;
    }
}
