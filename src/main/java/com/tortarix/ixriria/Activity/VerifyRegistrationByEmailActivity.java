package com.tortarix.ixriria.Activity;

import android.content.SharedPreferences;

/** Email verification before an account is created. Its screen is filled by a later issue. */
public class VerifyRegistrationByEmailActivity extends g.f {
    public int attempts = 0;
    public SharedPreferences userEmailPrefs;

    public static void onVerified(VerifyRegistrationByEmailActivity activity) {
    }

    public static void onAttemptsExhausted(VerifyRegistrationByEmailActivity activity) {
    }
}
