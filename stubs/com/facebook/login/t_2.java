package com.facebook.login;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook sign-in SDK (not rebuilt): the obfuscated name of its LoginManager.
 * c holds its preferences (express_login_allowed). A login is cancelled by the user unless a
 * test's own call has picked an account (nextAccount); logging out clears n2's current token and
 * profile.
 */
public final class t_2 {
    private static t_2 instance;

    /** The account the user picks in the next login dialog, as the Graph "me" request gives it; null: the user cancels. */
    public static JSONObject nextAccount;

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

    /**
     * logIn, then the Graph "me" request for name, email and picture: the callback gets the picked
     * account, or cancelled runs; reported on the main looper, as the SDK does.
     */
    public void logIn(n2.a0_2.c_2 callback, Runnable cancelled) {
        final JSONObject account = nextAccount;
        nextAccount = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account == null) {
                cancelled.run();
                return;
            }
            // Stores a new token and profile holding no account data, where the SDK builds both
            // from the login result.
            n2.d_2.a().d(new n2.a_2(), true);
            n2.j0_2.a().b(new n2.h0(), true);
            callback.a(account);
        });
    }
}
