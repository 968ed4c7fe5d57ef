package i2;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the AdColony SDK (not rebuilt): the obfuscated name of its AdColonyAdView. */
public final class k_2 extends FrameLayout {
    /** never made, since no request is filled */
    private k_2(Context context) {
        super(context);
    }
}
