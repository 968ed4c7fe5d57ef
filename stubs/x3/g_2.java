package x3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** Stand-in for the AdMob SDK (not rebuilt): the obfuscated name of its AdView; never fills. */
public class g_2 extends FrameLayout {
    /** AdRequest.ERROR_CODE_NO_FILL */
    private static final int NO_FILL = 3;

    private c_2 listener;

    public g_2(Context context) {
        super(context);
    }

    /**
     * The unit id and size are not kept, and loading works without them, where the SDK's AdView
     * needs both first.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f adSize) {
    }

    /**
     * loadAd: reports no fill (c(3)) on the main looper, after the caller returns, to the listener
     * set by then; the banner stays empty.
     */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.c(NO_FILL);
            }
        });
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }
}
