/*
 * Shows the user's stored points and coins on an earnings screen, asks the server for the app
 * settings, and sets up an interstitial and a bottom banner from ad settings saved in shared
 * preferences. onCreate applies the language from the lang resource, builds the toolbar, and fills
 * the point and coin views from preferences. It then queues one Volley request whose response
 * listener is given this activity. The interstitial and the banner are each picked by a stored
 * type string, and an unmatched or missing type sets up nothing. The options menu closes the
 * screen, opens the profile or leaderboard screen, or builds a rating dialog.
 */
package com.tortarix.ixriria.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import app.ads.core.l_2;

import java.util.Locale;
import java.util.Objects;

import x3.g_2;
import x3.k_2;

import app.ixriria.handlers.MyEarningsErrorListener;
import app.ixriria.handlers.MyEarningsRatingFormListener;
import app.ixriria.handlers.MyEarningsResponseListener;

import utils.LocaleUtils;

/**
 * Every field is public, so any object handed this activity, such as the settings response
 * listener, can read or replace the views, preferences and ad objects it holds.
 */
public class MyEarningsActivity extends AppCompatActivity {

    /**
     * pointsView is filled from preferences in onCreate; balanceView and minWithdrawView are
     * looked up there but are never given text by this class.
     */
    public TextView pointsView, balanceView, minWithdrawView;
    public LinearLayout withdrawLayout;
    public SharedPreferences pointsPrefs, coinsPrefs, admobBannerPrefs, facebookBannerPrefs,
            interstitialTypePrefs, adcolonyBannerPrefs, adcolonyInterstitialPrefs, adcolonyAppIdPrefs, adcolonyRewardPrefs,
            admobInterstitialPrefs, facebookInterstitialPrefs;

    /**
     * At most one of admobInterstitial and facebookInterstitial is assigned in a run, depending on
     * the stored interstitial type; the other stays null.
     */
    public k_2 admobInterstitial;
    public g_2 adMobBanner;
    public InterstitialAd facebookInterstitial;
    public LinearLayout bannerContainer;

    /**
     * Holds the stored banner type read in onCreate; it is empty when none was saved, and then no
     * banner branch matches.
     */
    public String bottomBannerType;
    /**
     * Created in onCreate before the settings request is added; each activity instance gets its
     * own queue.
     */
    public RequestQueue requestQueue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The language code comes from the lang string resource rather than from the device
        // settings.
        Locale locale = new Locale(this.getApplicationContext().getResources().getString(R.string.lang));
        Configuration configuration = LocaleUtils.newConfiguration(locale);
        configuration.locale = locale;
        // Updating the base context's resources before super.onCreate and setContentView makes the
        // layout, toolbar title and other strings load in that locale.
        this.getBaseContext().getResources().updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();
        getWindow().setStatusBarColor(getResources().getColor(R.color.accent));
        setContentView(R.layout.activity_my_earnings);

        Toolbar toolbar = findViewById(R.id.earnings_toolbar);

        setSupportActionBar(toolbar);
        // requireNonNull throws if there is no action bar; setSupportActionBar just above makes
        // the toolbar the action bar, and the later unchecked getSupportActionBar calls rely on
        // that.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.my_earnings));

        String domainName = getResources().getString(R.string.domain_name);
        requestQueue = Volley.newRequestQueue(this);
        facebookBannerPrefs = this.getSharedPreferences("facebookBanner", MODE_PRIVATE);

        pointsPrefs = this.getSharedPreferences("userActualPoints", MODE_PRIVATE);
        coinsPrefs = this.getSharedPreferences("userSituationCoins", MODE_PRIVATE);

        balanceView = findViewById(R.id.my_balance_available);
        pointsView = findViewById(R.id.current_point);
        minWithdrawView = findViewById(R.id.min_to_withdraw);

        // Both counters show the raw stored strings, so with nothing stored they show empty text
        // rather than a zero.
        pointsView.setText(pointsPrefs.getString("userActualPoints", ""));
        ((TextView) findViewById(R.id.my_coins)).setText(coinsPrefs.getString(
                "userSituationCoins", ""));
        // withdrawLayout is only looked up here; this class attaches no click handler to it.
        withdrawLayout = findViewById(R.id.request_withdraw_linear);

        interstitialTypePrefs = this.getSharedPreferences("interstitialTypeShared", MODE_PRIVATE);
        SharedPreferences videoTypePrefs = this.getSharedPreferences("videoTypeShared", MODE_PRIVATE);
        SharedPreferences FbVideoPrefs = this.getSharedPreferences("FbVideo", MODE_PRIVATE);
        adcolonyBannerPrefs = this.getSharedPreferences("adcolonyBanner", MODE_PRIVATE);
        adcolonyInterstitialPrefs = this.getSharedPreferences("adcolonyInterstitial", MODE_PRIVATE);
        adcolonyAppIdPrefs = this.getSharedPreferences("adcolonyAppId", MODE_PRIVATE);
        adcolonyRewardPrefs = this.getSharedPreferences("adcolonyReward", MODE_PRIVATE);
        SharedPreferences startappIdPrefs = this.getSharedPreferences("startappAppId", MODE_PRIVATE);
        SharedPreferences admobAppIdPrefs = this.getSharedPreferences("admobAppId", MODE_PRIVATE);
        x3.n_2.a(this, admobAppIdPrefs.getString("admobAppId", ""));
        admobBannerPrefs = this.getSharedPreferences("admobBanner", MODE_PRIVATE);
        SharedPreferences bottomBannerTypePrefs = this.getSharedPreferences("bottomBannerType", MODE_PRIVATE);
        SharedPreferences videoPrefs = this.getSharedPreferences("admobVideo", MODE_PRIVATE);
        admobInterstitialPrefs = this.getSharedPreferences("admobInterstitial", MODE_PRIVATE);

        facebookBannerPrefs = this.getSharedPreferences("facebookBanner", MODE_PRIVATE);
        // facebookInterstitialPrefs and admobInterstitialPrefs must be assigned before the branch
        // below, because the two load methods read them and would hit null otherwise.
        facebookInterstitialPrefs = this.getSharedPreferences("facebookInterstitial", MODE_PRIVATE);
        adcolonyInterstitialPrefs = this.getSharedPreferences("adcolonyInterstitial", MODE_PRIVATE);

        // Only the exact strings facebook and admob start a load; any other value, including the
        // empty default, leaves both interstitial fields null.
        if(interstitialTypePrefs.getString("interstitialTypeShared", "").equals("facebook")) {

            loadFacebookInterstitial();

        } else if(interstitialTypePrefs.getString("interstitialTypeShared", "").equals("admob")) {

            loadAdmobInterstitial();

        }

        String adcolonyBannerSize = adcolonyBannerPrefs.getString("adcolonyBanner", "");
        String adcolonyPlacement = adcolonyInterstitialPrefs.getString("adcolonyInterstitial", "");
        String adcolonyRewardPlacement = adcolonyRewardPrefs.getString("adcolonyReward", "");

        String adcolonyAppId = adcolonyAppIdPrefs.getString("adcolonyAppId", "");

        i2.g_2.c(this, adcolonyAppId);
        // Gives domain_name followed by "/api/settings/all". The response goes to
        // MyEarningsResponseListener and failures go to MyEarningsErrorListener.
        String settingsUrl = domainName + "/api/settings/all";

        // A JsonObjectRequest built from a URL and two listeners is sent as a GET; the response
        // listener is given this activity, so it can reach the activity's public fields.
        JsonObjectRequest request = new JsonObjectRequest(settingsUrl, new MyEarningsResponseListener(this), new MyEarningsErrorListener());

        // Volley runs the request off the main thread and delivers the callbacks back on it, so
        // onCreate continues to the banner setup without waiting.
        requestQueue.add(request);
        bottomBannerType = this.getSharedPreferences("bottomBannerType", MODE_PRIVATE).getString("bottomBannerType", "");

        // At most one banner branch runs, chosen by the stored type string; an unknown or empty
        // type shows no banner and leaves the containers as the layout declares them.
        if(bottomBannerType.equals("admob")) {

            admobBannerPrefs = this.getSharedPreferences("admobBanner", MODE_PRIVATE);
            // The admob, facebook and adcolony branches all put their view in the same
            // banner_container_main_activity layout, while the startapp branch uses a separate
            // view from the layout.
            bannerContainer = findViewById(R.id.banner_container_main_activity);
            bannerContainer.setVisibility(View.VISIBLE);
            adMobBanner = new g_2(this);
            adMobBanner.setAdUnitId(admobBannerPrefs.getString("admobBanner", ""));
            adMobBanner.setAdSize(x3.f.g);
            bannerContainer.addView(adMobBanner);
            bannerContainer.setGravity(Gravity.CENTER_HORIZONTAL);

            x3.e_2.a_2 adRequestBuilder = new x3.e_2.a_2();
            // The request is built from a fresh builder with nothing set on it.
            x3.e_2 adRequest = new x3.e_2(adRequestBuilder);

            adMobBanner.a(adRequest);

            // The listener's g only sets the container visible, which it already is from the line
            // above.
            adMobBanner.setAdListener(new x3.c_2()
            {
                @Override
                public void g() {
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            });

        } else if(bottomBannerType.equals("facebook")) {

            // The Audience Network SDK is initialized in this branch only, before its AdView is
            // created.
            AudienceNetworkAds.initialize(this);
            // The placement id is read with a null default, and the banner size is fixed at the
            // 50-high format.
            AdView facebookBannerView = new AdView(this, facebookBannerPrefs.getString("facebookBanner", null),
                    AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container_main_activity);
            adContainer.setVisibility(View.VISIBLE);
            adContainer.addView(facebookBannerView);

            AdSettings.addTestDevice("c377b922-aa02-4425-a50b-af7a1f1ee1b6");

            // The view is attached before loadAd, so it already sits in the visible container when
            // its content loads.
            facebookBannerView.loadAd();

        } else if(bottomBannerType.equals("adcolony")) {

            final LinearLayout adContainer = findViewById(R.id.banner_container_main_activity);
            // The container is made visible at once but stays empty until the listener's a
            // receives a view and adds it.
            adContainer.setVisibility(View.VISIBLE);

            l_2 listener = new l_2() {
                @Override
                public void a(i2.k_2 ad){

                    adContainer.addView(ad);
                }

            };
            i2.g_2.e(adcolonyBannerPrefs.getString("adcolonyBanner", ""), listener);

        } else if(bottomBannerType.equals("startapp")) {

            // The Banner is already declared in the layout, so this branch only reveals it and
            // adds nothing to the banner container.
            Banner startAppBanner = findViewById(R.id.startapp_banner);
            startAppBanner.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated lang_menu items appear in the toolbar.
        getMenuInflater().inflate(R.menu.lang_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handled items return true to stop further processing; any other id falls through to the
        // superclass.
        switch (id) {
            case android.R.id.home:
                // The up arrow enabled in onCreate arrives as android.R.id.home and only finishes,
                // which returns to the screen that launched this one.
                finish();
                return true;
            // The profile and leaderboard screens are started on top of this one, which stays in
            // the back stack.
            case R.id.options_profile:

                Intent intent = new Intent(this, ProfileActivity.class);
                startActivity(intent);

                return true;

            case R.id.options_leaderboard:

                Intent intentLead = new Intent(this, LeaderboardsActivity.class);
                startActivity(intentLead);
                return true;

            case R.id.options_rate:

                // Fills the builder field by field with a drawable, the number 3, strings, color
                // resource ids and a listener, then builds with a() and shows the result; a new
                // one is made on every tap.
                m2.c_2.a_2 builder = new m2.c_2.a_2(this);
                builder.p = getDrawable(R.drawable.smart_rating);
                builder.q = 3f;
                builder.b = getString(R.string.rate_dialog_title);
                builder.l = R.color.black;
                builder.c = getString(R.string.rate_dialog_cancel);
                builder.d = getString(R.string.rate_dialog_no);
                builder.j = R.color.colorPrimaryDark;
                builder.k = R.color.grey_500;
                builder.f = getString(R.string.rate_dialog_suggest);
                builder.i = getString(R.string.rate_dialog_suggestion);
                builder.g = getString(R.string.rate_dialog_submit);
                builder.h = getString(R.string.rate_form_cancel);
                // The store link ends with the package name returned by getPackageName, so it
                // follows whatever application id the app was built with.
                builder.e = "http://play.google.com/store/apps/details?id=" + getPackageName();
                builder.o = new MyEarningsRatingFormListener();
                builder.a().show();

                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called only from onCreate, and only when the stored interstitial type is facebook; the
     * loaded ad is kept in facebookInterstitial.
     */
    public final void loadFacebookInterstitial() {

        // Initialization is needed here because the facebook banner branch, the other place the
        // SDK is set up, runs only when the banner type is facebook.
        AudienceNetworkAds.initialize(this);

        // The placement id defaults to an empty string when none is stored.
        facebookInterstitial = new InterstitialAd(this, facebookInterstitialPrefs.getString("facebookInterstitial", ""));

        AdSettings.addTestDevice("c377b922-aa02-4425-a50b-af7a1f1ee1b6");

        facebookInterstitial.loadAd();
    }

    /**
     * Called only from onCreate when the stored type is admob; it reads admobInterstitialPrefs,
     * which must already be assigned.
     */
    public final void loadAdmobInterstitial() {

        admobInterstitial = new k_2(this);
        admobInterstitial.d(admobInterstitialPrefs.getString("admobInterstitial", ""));
        x3.e_2 adRequest = new x3.e_2.a_2().a();
        admobInterstitial.b(adRequest);

    }

}
