/*
 * Lets the player sign in with email and password or through Facebook, and opens the reset-link
 * screen. The email button hides itself, shows a loading view and posts the credentials. Success
 * and failure are left to the result and error handlers, which are handed this activity and so can
 * reach its public views. The Facebook button does the same swap and passes a Runnable that swaps
 * the views back.
 */
package com.tortarix.ixriria.Activity;

import utils.LocaleUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import java.util.Locale;
import java.util.UUID;

import app.ixriria.handlers.FacebookProfileHandler;
import app.ixriria.handlers.LoginErrorHandler;
import app.ixriria.handlers.LoginRequest;
import app.ixriria.handlers.LoginResultHandler;

/**
 * Sign-in with email and password, or with Facebook (a new account goes on to the referral code,
 * a known one to Main). Links to the forgotten-password screen.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Server root taken from R.string.domain_name; request paths are appended to it.
     */
    public String baseUrl;
    public TextInputLayout emailInput;
    public TextInputLayout passwordInput;
    public View loadingView;
    public Button loginButton;
    public View loginView;
    public TextView errorText;
    public SharedPreferences userPrefs;
    public SharedPreferences userEmailPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The resources are updated before super.onCreate and setContentView, so the layout is
        // inflated in the language named by R.string.lang.
        Locale locale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_login);

        baseUrl = getString(R.string.domain_name);
        // userPrefs and userEmailPrefs are two names for one SharedPreferences object, the file
        // named userEmail.
        userPrefs = getSharedPreferences("userEmail", MODE_PRIVATE);
        userEmailPrefs = userPrefs;
        emailInput = findViewById(R.id.login_email);
        passwordInput = findViewById(R.id.login_password);
        errorText = findViewById(R.id.login_error);
        loginButton = findViewById(R.id.login_button);
        loadingView = findViewById(R.id.login_loading);
        loginView = findViewById(R.id.login_facebook);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email is trimmed, but the password is sent exactly as typed, spaces
                // included.
                String email = emailInput.getEditText().getText().toString().trim();
                String password = passwordInput.getEditText().getText().toString();
                // From here only the loading view is shown. Nothing in this listener brings the
                // button back, so that is left to the handlers.
                errorText.setVisibility(View.GONE);
                loginButton.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                StringRequest request = new LoginRequest(baseUrl + "/api/players/login",
                        new LoginResultHandler(LoginActivity.this, email), new LoginErrorHandler(LoginActivity.this),
                        email, password);
                RequestQueue requestQueue = Volley.newRequestQueue(LoginActivity.this);
                // Under Volley's defaults of one retry and a multiplier of 1, the first attempt
                // gets 10 s and the single retry gets 20 s.
                request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
            }
        });

        loginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                // The Runnable restores the Facebook view and hides the loading view. When it runs
                // is decided inside the called login code.
                com.facebook.login.t_2.b().logIn(new FacebookProfileHandler(LoginActivity.this), new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.GONE);
                        loginView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        findViewById(R.id.login_forgot_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, SendResetLinkActivity.class));
            }
        });
    }

    /** A random password for an account made through Facebook, which signs in without one. */
    public static String generatePassword() {
        // A UUID string has 36 characters. Dropping the four hyphens leaves 32 hex digits, and the
        // first 12 are kept, so the result is always 12 lowercase hex characters.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }
}
