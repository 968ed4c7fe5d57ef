/*
 * Lets a player set a new password once the locale from R.string.lang has been applied. Each tap
 * on save reads both password fields and sends them to the password-change endpoint through
 * ChangePasswordRequest, with PasswordChangeResultHandler and PasswordChangeErrorListener handling
 * the reply. The email extra is kept in a public field, and the request is given this activity.
 */
package com.tortarix.ixriria.Activity;

import utils.LocaleUtils;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import java.util.Locale;

import app.ixriria.handlers.ChangePasswordRequest;
import app.ixriria.handlers.PasswordChangeErrorListener;
import app.ixriria.handlers.PasswordChangeResultHandler;

public class ChangePasswordActivity extends AppCompatActivity {

  //server
  public String domainName;

  //form items
  public TextInputLayout newPasswordLayout;
  public TextInputLayout confirmPasswordLayout;
  /**
   * Copied from the launching intent's email extra, and null if that extra is absent; it reaches
   * the request only through the activity passed to it.
   */
  public String email;
  public Button savePasswordButton;

  @Override public final void onCreate(Bundle savedInstanceState) {
    Locale myLocale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
    Configuration config = LocaleUtils.newConfiguration(myLocale);
    config.locale = myLocale;
    getBaseContext().getResources()
            .updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    super.onCreate(savedInstanceState);
    StartAppAd.disableSplash();

    // set the content //
    setContentView(R.layout.activity_change_password);

    domainName = getString(R.string.domain_name); //Set the domain name

    newPasswordLayout = findViewById(R.id.change_password_new);
    confirmPasswordLayout = findViewById(R.id.confirm_password_new);
    savePasswordButton = findViewById(R.id.save_new_password);
    email = getIntent().getStringExtra("email");

    // The two values are sent as typed, with no check here for empty or mismatched entries.
    savePasswordButton.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View view) {
        String password = newPasswordLayout.getEditText().getText().toString();
        String confirmPassword = confirmPasswordLayout.getEditText().getText().toString();

        //send the details to the server for processing

        StringRequest sr =
                new ChangePasswordRequest(ChangePasswordActivity.this, domainName + "/api/players/password/change",
                        new PasswordChangeResultHandler(ChangePasswordActivity.this),
                        new PasswordChangeErrorListener(), password, confirmPassword);
        // A new queue is created on every tap, so each tap sends its own request through a
        // separate queue.
        RequestQueue requestQueue = Volley.newRequestQueue(ChangePasswordActivity.this);

        //set the request's retry policy with a 10000 ms timeout
        sr.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(sr);
      }
    });
  }
}
