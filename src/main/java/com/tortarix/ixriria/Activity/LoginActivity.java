package com.tortarix.ixriria.Activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import java.util.UUID;

/** Sign-in with email and password or Facebook. Its screen is filled by a later issue. */
public class LoginActivity extends g.f {
    public String baseUrl;
    public View loadingView;
    public View loginButton;
    public View loginView;
    public TextView errorText;
    public SharedPreferences userPrefs;
    public SharedPreferences userEmailPrefs;

    /** A random password for an account made through Facebook, which signs in without one. */
    public static String generatePassword() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }
}
