package c0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Adapter: the obfuscated name of androidx.core's ContextCompat, handing on to it. */
public final class a_2 {
    public static final class b_2 {
        /** ContextCompat.getDrawable */
        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
