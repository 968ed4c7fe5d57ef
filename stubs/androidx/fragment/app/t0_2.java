package androidx.fragment.app;

import android.util.Log;

/** Stand-in for the ad SDK's internals that app/ads/core uses (not rebuilt): the R8-merged name of its logger (not androidx.fragment API); e prints to the Android log. */
public final class t0_2 {
    public static final String TAG = "AdsSdk";

    private t0_2() {
    }

    /** log(print, message, level, channel): the message goes to the log under TAG when print is set */
    public static void e(boolean print, String message, int level, int channel) {
        if (print) {
            Log.w(TAG, message);
        }
    }
}
