package b0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Adapter: the obfuscated name of androidx.core's ActivityCompat, handing on to it. */
public final class b_2 {
    /** requestPermissions */
    public static void b(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
