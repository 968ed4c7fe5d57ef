/*
 * Collects a name, an email and a password from three text fields and starts one of three
 * registration routes from its buttons. The form route sends only the trimmed email to the check
 * endpoint, handing the password and name to the response listener, and swaps the button for a
 * loading view. The email-code route passes the same three values to the verification screen and
 * keeps this one open beneath it. The Facebook route hides the whole form behind a progress bar
 * until the runnable given to the login call puts it back.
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
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import java.util.Locale;

import app.ixriria.handlers.RegisterCheckRequest;
import app.ixriria.handlers.RegisterErrorListener;
import app.ixriria.handlers.RegisterProfileHandler;
import app.ixriria.handlers.RegisterResponseListener;

/**
 * Account creation: the form (the backend checks email and device, then the player is created),
 * the form through an email code (VerifyRegistrationByEmailActivity), or Facebook.
 */
public class RegisterActivity extends AppCompatActivity {
    public String baseUrl;
    public TextInputLayout nameInput;
    public TextInputLayout emailInput;
    public TextInputLayout passwordInput;
    public View loadingView;
    public Button registerButton;
    public TextView emailErrorText;
    public TextView deviceErrorText;
    public TextView errorView;
    public TextView errorDetailView;
    public View progressBar;
    public View formView;
    public SharedPreferences userEmailPrefs;
    /**
     * The same preferences object as userEmailPrefs under a second name, so a write through either
     * is seen through both.
     */
    public SharedPreferences emailPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The locale is set before super.onCreate so the layout inflated below uses the language
        // from R.string.lang.
        Locale locale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_register);

        baseUrl = getString(R.string.domain_name);
        userEmailPrefs = getSharedPreferences("userEmail", MODE_PRIVATE);
        emailPrefs = userEmailPrefs;
        nameInput = findViewById(R.id.register_name);
        emailInput = findViewById(R.id.register_email);
        passwordInput = findViewById(R.id.register_password);
        emailErrorText = findViewById(R.id.register_email_error);
        deviceErrorText = findViewById(R.id.register_device_error);
        registerButton = findViewById(R.id.register_button);
        loadingView = findViewById(R.id.register_loading);
        errorView = findViewById(R.id.register_facebook_error);
        errorDetailView = findViewById(R.id.register_facebook_error_detail);
        formView = findViewById(R.id.register_form);
        progressBar = findViewById(R.id.register_progress);

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the email is trimmed; password and name go on exactly as typed.
                String email = text(emailInput).trim();
                // Old error lines are cleared and the button swapped for the loading view before
                // the request, so a second tap cannot send another request while this one is
                // pending; this method never shows the button again.
                emailErrorText.setVisibility(View.GONE);
                deviceErrorText.setVisibility(View.GONE);
                registerButton.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                RegisterCheckRequest request = new RegisterCheckRequest(RegisterActivity.this, baseUrl + "/api/players/register/check",
                        new RegisterResponseListener(RegisterActivity.this, email, text(passwordInput), text(nameInput)),
                        new RegisterErrorListener(RegisterActivity.this), email);
                // A new Volley queue for each tap; the request gets a 10000 ms timeout with
                // default retries and backoff.
                RequestQueue requestQueue = Volley.newRequestQueue(RegisterActivity.this);
                request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
            }
        });

        findViewById(R.id.register_verify_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No check request on this route; name and password go as typed, the email
                // trimmed, and this activity stays open below the new one.
                Intent intent = new Intent(RegisterActivity.this, VerifyRegistrationByEmailActivity.class);
                intent.putExtra("username", text(nameInput));
                intent.putExtra("email", text(emailInput).trim());
                intent.putExtra("password", text(passwordInput));
                startActivity(intent);
            }
        });

        findViewById(R.id.register_facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is hidden and the progress bar shown before the login call; the
                // runnable passed with it is the only code here that reverses this.
                formView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                com.facebook.login.t_2.b().logIn(new RegisterProfileHandler(RegisterActivity.this), new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        formView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Reads the raw, untrimmed text of the layout's inner edit field.
     */
    static String text(TextInputLayout input) {
        return input.getEditText().getText().toString();
    }

    /**
     * Delegates to LoginActivity, so both screens produce passwords the same way.
     */
    public static String generatePassword() {
        return LoginActivity.generatePassword();
    }
}
