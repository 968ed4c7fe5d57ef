package k;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** Adapter: the obfuscated name of appcompat's ContextThemeWrapper; a is its theme id. */
public class c_2 extends ContextThemeWrapper {
    public final int a;

    public c_2(Context base, int themeResId) {
        super(base, themeResId);
        a = themeResId;
    }
}
