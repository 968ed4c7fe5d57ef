/*
 * Fetches the backend's settings with a request queue kept in a field, and only after a successful
 * reply runs three steps in order: the conversion-rate handler, the ad-key store, then the
 * stored-email check, which reuses the same queue. A failed fetch shows a dialog that cannot be
 * cancelled, whose only button carries the retry listener. With no stored email the welcome screen
 * opens at once and no second request is made.
 */
package com.tortarix.ixriria.Activity;

import utils.LocaleUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.VolleyError;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ixriria.handlers.ConversionRateHandler;
import app.ixriria.handlers.EmailRequest;
import app.ixriria.handlers.RecreateClickListener;
import app.ixriria.handlers.SplashLoginErrorListener;
import app.ixriria.handlers.SplashLoginResponseListener;

/**
 * Start-up gate after the intro. Stores the backend's settings (conversion rate, currency and the
 * ad keys the other screens read), then checks the stored email: Main when the backend knows it,
 * Welcome otherwise. A failed settings request offers a retry.
 */
public class SplashScreenActivity extends AppCompatActivity {
    // Each ad key lives in a preferences file of the same name.
    public static final String[] AD_KEYS = {
            "bottomBannerType", "interstitialTypeShared", "admobAppId", "admobBanner",
            "admobInterstitial", "facebookBanner", "facebookInterstitial", "adcolonyAppId",
            "adcolonyBanner", "adcolonyInterstitial", "adcolonyReward"
    };

    public SharedPreferences conversionRatePrefs;
    public SharedPreferences currencyPrefs;
    public SharedPreferences userEmailPrefs;
    /**
     * Created once in onCreate and reused by checkStoredEmail, so both requests share one queue.
     */
    public RequestQueue requestQueue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The locale is set before super.onCreate so strings read afterwards use the language from
        // R.string.lang.
        Locale locale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();

        conversionRatePrefs = getSharedPreferences("conversionRateSharedPrefs", MODE_PRIVATE);
        currencyPrefs = getSharedPreferences("currencySharedPrefs", MODE_PRIVATE);
        userEmailPrefs = getSharedPreferences("userEmail", MODE_PRIVATE);

        final ConversionRateHandler conversionRateHandler = new ConversionRateHandler(this);
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(new JsonObjectRequest(getString(R.string.domain_name) + "/api/settings/all", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The settings are stored before checkStoredEmail runs, so whichever screen opens
                // next already finds them in preferences.
                conversionRateHandler.onResponse(response);
                storeAdKeys(response);
                checkStoredEmail();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // setCancelable(false) stops Back and outside taps from closing the dialog,
                // leaving the retry button as its only way out.
                new AlertDialog.Builder(SplashScreenActivity.this)
                        .setMessage(R.string.connection_error)
                        .setPositiveButton(R.string.retry, new RecreateClickListener(SplashScreenActivity.this))
                        .setCancelable(false)
                        .show();
            }
        }));
    }

    public final void storeAdKeys(JSONObject response) {
        try {
            // Each object in data is expected to hold every ad key; each value goes into its own
            // preferences file under the same key, and a later object overwrites an earlier one.
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject settings = data.getJSONObject(i);
                for (String key : AD_KEYS) {
                    // getString throws when a key is missing, and the one catch outside both loops
                    // then ends the whole store: with the third key missing from the first object,
                    // only the first two keys are written.
                    getSharedPreferences(key, MODE_PRIVATE).edit().putString(key, settings.getString(key)).apply();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void checkStoredEmail() {
        // A missing email reads as empty and counts as no account.
        String email = userEmailPrefs.getString("userEmail", "");
        if (email.isEmpty()) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
            // return keeps the login check from being sent after the welcome screen has been
            // started.
            return;
        }
        EmailRequest request = new EmailRequest(getString(R.string.domain_name) + "/api/players/login/check",
                new SplashLoginResponseListener(this), new SplashLoginErrorListener(), email);
        // The check gets a 10000 ms timeout with default retries and backoff; the settings request
        // above keeps its default policy.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
}
