/*
 * Sends a verification code to the email from the launching intent as soon as the screen is
 * created. Each tap of the verify button then posts that email with the typed code to the check
 * endpoint, and every request goes through its own new Volley queue. The response listeners are
 * given this activity, and the static onVerified and onAttemptsExhausted take it as an argument
 * and read its baseUrl, intent extras and codeInput, so they depend on onCreate having set those
 * fields first.
 */
package com.tortarix.ixriria.Activity;

import utils.LocaleUtils;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import java.util.Locale;

import app.ixriria.handlers.RegisterRequest;
import app.ixriria.handlers.RegistrationErrorListener;
import app.ixriria.handlers.RegistrationResponseListener;
import app.ixriria.handlers.VerifyCodeResponseListener;
import app.ixriria.handlers.VerifyEmailCodeErrorListener;
import app.ixriria.handlers.VerifyEmailCodeRequest;
import app.ixriria.handlers.VerifyEmailErrorListener;
import app.ixriria.handlers.VerifyEmailRequest;
import app.ixriria.handlers.VerifyEmailResponseListener;

/**
 * Email verification before an account is created, from Register with the form's username, email
 * and password: a code is sent, the right one creates the player; after the fifth wrong one the
 * user goes back to Register.
 */
public class VerifyRegistrationByEmailActivity extends AppCompatActivity {
    /**
     * Set once in onCreate from domain_name; every endpoint is built by appending a path that
     * begins with a slash.
     */
    public String baseUrl;
    /**
     * Raw intent extras, possibly null, passed on unchecked: email goes into all three requests,
     * username and password only into the register request.
     */
    public String username;
    public String email;
    public String password;
    public TextInputLayout codeInput;
    public int attempts = 0;
    public SharedPreferences userEmailPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The language from R.string.lang is applied to the base context before super.onCreate and
        // setContentView, so the layout inflated below already resolves its strings in that
        // language; moved after setContentView, the first inflation would use the previous one.
        Locale locale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_verify_registration_by_email);

        baseUrl = getString(R.string.domain_name);
        userEmailPrefs = getSharedPreferences("userEmail", MODE_PRIVATE);
        username = getIntent().getStringExtra("username");
        email = getIntent().getStringExtra("email");
        password = getIntent().getStringExtra("password");
        codeInput = findViewById(R.id.verify_code);

        // Sent once per onCreate, so a recreated activity, for example after rotation, requests
        // another code.
        VerifyEmailRequest sendCode = new VerifyEmailRequest(baseUrl + "/api/players/verify/send",
                new VerifyEmailResponseListener(this), new VerifyEmailErrorListener(), email);
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // A 10000 ms initial timeout per try, with Volley's default retry count and backoff
        // multiplier; the check and register requests use the same policy.
        sendCode.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(sendCode);

        findViewById(R.id.verify_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new request from the field as it reads at that moment, trimmed
                // so leading or trailing spaces are not sent.
                VerifyEmailCodeRequest request = new VerifyEmailCodeRequest(baseUrl + "/api/players/verify/check",
                        new VerifyCodeResponseListener(VerifyRegistrationByEmailActivity.this), new VerifyEmailCodeErrorListener(),
                        email, codeInput.getEditText().getText().toString().trim());
                RequestQueue requestQueue = Volley.newRequestQueue(VerifyRegistrationByEmailActivity.this);
                request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
            }
        });
    }

    /** The code is right: the player is created. */
    public static void onVerified(VerifyRegistrationByEmailActivity activity) {
        // Static and given the activity, so whatever holds the activity can call it; the email is
        // handed to the response listener as well as to the request.
        StringRequest request = new RegisterRequest(activity, activity.baseUrl + "/api/players/new",
                new RegistrationResponseListener(activity, activity.email), new RegistrationErrorListener(),
                activity.username, activity.email, activity.password);
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /** No tries left: the typed code is cleared before going back to Register. */
    public static void onAttemptsExhausted(VerifyRegistrationByEmailActivity activity) {
        // Clearing the field means a retry starts from an empty input rather than the rejected
        // code.
        activity.codeInput.getEditText().setText("");
    }
}
