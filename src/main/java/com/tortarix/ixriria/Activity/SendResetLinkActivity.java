/*
 * Runs a two-step password reset on one screen: the send button posts the trimmed email to the
 * reset-send endpoint while a progress bar shows, and the verify button posts that email with the
 * typed code to the verify endpoint. Both requests read the email through email() at tap time, so
 * the address verified is whatever the field holds then, not necessarily the one the code went to.
 * What follows each reply happens in the listener objects, which receive this activity.
 */
package com.tortarix.ixriria.Activity;

import utils.LocaleUtils;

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

import app.ixriria.handlers.EmailCheckRequest;
import app.ixriria.handlers.ResetCodeErrorListener;
import app.ixriria.handlers.ResetCodeResultHandler;
import app.ixriria.handlers.ResetLinkErrorListener;
import app.ixriria.handlers.ResetLinkResponseListener;
import app.ixriria.handlers.VerifyCodeRequest;

/**
 * Forgotten password: the backend sends a code to a known email; the right code opens
 * ChangePasswordActivity, the fifth wrong one goes back to Login.
 */
public class SendResetLinkActivity extends AppCompatActivity {
    public String baseUrl;
    public TextInputLayout emailInput;
    public View progressBar;
    public TextInputLayout codeInput;
    public View verifyButton;
    /**
     * Wrong-code count, zero for each new instance of the screen; being public, it can be read and
     * changed from outside the class.
     */
    public int attempts = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The locale is set before super.onCreate so the layout below uses the language from
        // R.string.lang.
        Locale locale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_send_reset_link);

        baseUrl = getString(R.string.domain_name);
        emailInput = findViewById(R.id.reset_email);
        progressBar = findViewById(R.id.reset_progress);
        codeInput = findViewById(R.id.reset_code);
        verifyButton = findViewById(R.id.reset_verify);

        findViewById(R.id.reset_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar is only ever shown in this class; nothing here hides it again.
                progressBar.setVisibility(View.VISIBLE);
                StringRequest request = new EmailCheckRequest(baseUrl + "/api/players/password/reset/send",
                        new ResetLinkResponseListener(SendResetLinkActivity.this),
                        new ResetLinkErrorListener(SendResetLinkActivity.this), email());
                // Each tap makes its own Volley queue; the request gets a 10000 ms timeout with
                // default retries and backoff.
                RequestQueue requestQueue = Volley.newRequestQueue(SendResetLinkActivity.this);
                request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
            }
        });

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so leading or trailing spaces are not sent as part of the code.
                String code = codeInput.getEditText().getText().toString().trim();
                StringRequest request = new VerifyCodeRequest(baseUrl + "/api/players/password/reset/verify",
                        new ResetCodeResultHandler(SendResetLinkActivity.this, email()), new ResetCodeErrorListener(),
                        email(), code);
                RequestQueue requestQueue = Volley.newRequestQueue(SendResetLinkActivity.this);
                request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
            }
        });
    }

    /**
     * Read fresh on every call and trimmed, so both buttons send the address in the same form.
     */
    public final String email() {
        return emailInput.getEditText().getText().toString().trim();
    }
}
