package l2;

import android.content.Context;

import com.android.volley.toolbox.Volley;

import k2.p;

/** Adapter: the obfuscated name of Volley's toolbox.Volley. */
public final class n_2 {
    /** newRequestQueue */
    public static p a(Context context) {
        return new p(Volley.newRequestQueue(context));
    }
}
