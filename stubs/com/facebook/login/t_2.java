package com.facebook.login;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Facebook sign-in SDK (not rebuilt): the obfuscated name of its LoginManager.
 * c holds its preferences (express_login_allowed); logging out clears n2's current token and
 * profile.
 */
public final class t_2 {
    private static t_2 instance;

    public final SharedPreferences c;

    private t_2(Context context) {
        c = context.getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE);
    }

    /** getInstance */
    public static synchronized t_2 b() {
        if (instance == null) {
            instance = new t_2(ActivityThread.currentApplication());
        }
        return instance;
    }
}
