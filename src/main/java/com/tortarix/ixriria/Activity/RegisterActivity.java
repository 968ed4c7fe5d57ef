package com.tortarix.ixriria.Activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

/** Account creation with the form or Facebook. Its screen is filled by a later issue. */
public class RegisterActivity extends g.f {
    public String baseUrl;
    public View loadingView;
    public View registerButton;
    public TextView emailErrorText;
    public TextView deviceErrorText;
    public TextView errorView;
    public TextView errorDetailView;
    public View progressBar;
    public View formView;
    public SharedPreferences userEmailPrefs;
    public SharedPreferences emailPrefs;

    public static String generatePassword() {
        return LoginActivity.generatePassword();
    }
}
