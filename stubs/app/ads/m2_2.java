package app.ads;

import android.graphics.drawable.Drawable;

/** Stand-in for the AdMob SDK (not rebuilt): its native ad Image; b = getDrawable(). */
public final class m2_2 {
    public Drawable b;
}
