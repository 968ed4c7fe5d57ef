/*
 * Lets a new user enter a referral code or skip that step, and then moves on to the main screen.
 * Skip starts MainActivity and finishes this screen. Next sends a ReferralCodeRequest to the
 * referral endpoint, built from this activity, the stored email and two listeners, with a longer
 * timeout. What follows the response is left to the listener classes, which are given this
 * activity.
 */
package com.tortarix.ixriria.Activity;

import utils.LocaleUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import java.util.Locale;

import app.ixriria.handlers.ReferralCodeErrorListener;
import app.ixriria.handlers.ReferralCodeRequest;
import app.ixriria.handlers.ReferralCodeResponseListener;

/**
 * Fields are public; referralCodeField is looked up in onCreate but never read in this class.
 */
public class ReferralCodeActivity extends AppCompatActivity {

    public String domainName;
    public TextInputLayout referralCodeField;
    public Button nextButton;
    public Button skipButton;

    public SharedPreferences userEmailPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        Locale locale = new Locale(this.getApplicationContext().getResources().getString(R.string.lang));
        Configuration configuration = LocaleUtils.newConfiguration(locale);
        configuration.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_referral_code);

        skipButton = findViewById(R.id.skip_button);
        nextButton = findViewById(R.id.next_button);

        referralCodeField = findViewById(R.id.referral_code_edit_text);

        userEmailPrefs = this.getSharedPreferences("userEmail", MODE_PRIVATE);
        // Read once here, so the click handler builds its URL from the field.
        domainName = getResources().getString(R.string.domain_name);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent mainIntent = new Intent(ReferralCodeActivity.this, MainActivity.class);
                startActivity(mainIntent);
                // finish takes this screen off the back stack, so going back from the main screen
                // does not return here.
                finish();

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Rebuilt on each tap as domain_name followed by /api/players/referral/add.
                String referralUrl = domainName + "/api/players/referral/add";

                // Read at tap time rather than in onCreate, and empty when no email was saved.
                String userEmail = userEmailPrefs.getString("userEmail", "");

                ReferralCodeRequest referralRequest = new ReferralCodeRequest(ReferralCodeActivity.this, referralUrl,

                        new ReferralCodeResponseListener(ReferralCodeActivity.this),
                        new ReferralCodeErrorListener(), userEmail);

                // Each tap creates a new request queue and adds a new request, so repeated taps
                // send repeated requests.
                RequestQueue requestQueue = Volley.newRequestQueue(ReferralCodeActivity.this);

                // Each attempt times out after 10000 ms; the retry count and backoff multiplier
                // are Volley's defaults, so each retry is allowed more time than the one before.
                referralRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(referralRequest);

            }
        });

    }

}
