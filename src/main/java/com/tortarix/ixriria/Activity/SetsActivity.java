/*
 * Shows the question sets of one subcategory and level in a two-column grid, with bottom banner
 * and interstitial ads chosen by stored settings. onCreate first applies the configured language,
 * then reads the subcategory name, id and level from the launching intent and binds a SetAdapter
 * to a questions list that starts empty. Two network requests follow: a GET of the sets for that
 * subcategory and level, whose SetsResponseListener receives this activity, and a request for the
 * completed-questions count on a second queue. The options menu opens the profile or leaderboard,
 * shows a rating dialog, or closes the screen.
 */
package com.tortarix.ixriria.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import model.Question;

import app.adapter.SetAdapter;
import app.ixriria.handlers.SetsRatingFormListener;
import app.ixriria.handlers.SetsErrorListener;
import app.ixriria.handlers.SetsProgressErrorListener;
import app.ixriria.handlers.SetsProgressResponseListener;
import app.ixriria.handlers.SetsRequest;
import app.ixriria.handlers.SetsResponseListener;

import utils.LocaleUtils;

import app.ads.core.l_2;

import x3.g_2;
import x3.k_2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class SetsActivity extends AppCompatActivity {
    public RequestQueue requestQueue;
    /**
     * userId comes from the "userId" preferences file and is an empty string when nothing is
     * stored; subcategoryId and level come from intent extras and form the path of the sets
     * request.
     */
    public String userId, subcategoryId, level;
    public SharedPreferences userIdPrefs;

    public SetAdapter setsAdapter;
    /**
     * Handed by reference to setsAdapter, so the adapter and anything that reaches this public
     * field through the activity work on the same list.
     */
    public ArrayList<Question> questions;
    public Button answeredQuestionsButton;
    /**
     * Each preferences file here is opened under the same name as the key later read from it, e.g.
     * the "admobInterstitial" file is read with the key "admobInterstitial".
     */
    public SharedPreferences interstitialTypePrefs, admobInterstitialPrefs;
    public SharedPreferences facebookInterstitialPrefs;
    public SharedPreferences adcolonyBannerPrefs, admobBannerPrefs, facebookBannerPrefs, adcolonyInterstitialPrefs, adcolonyAppIdPrefs, adcolonyRewardPrefs;
    /**
     * Stays null unless loadAdmobInterstitial ran, just as facebookInterstitialAd stays null
     * unless loadFacebookInterstitial ran; onCreate calls at most one of the two.
     */
    public k_2 admobInterstitial;
    public InterstitialAd facebookInterstitialAd;
    public String domainName;
    public String bottomBannerType;
    /**
     * Both are assigned only in the "admob" banner branch of onCreate and stay null for every
     * other banner type.
     */
    public g_2 adMobBannerView;
    public LinearLayout bannerContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Apply the app's configured language before the layout is inflated
        Locale locale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        // Sets the locale field on the configuration as well, so it holds the configured language
        // whatever LocaleUtils.newConfiguration filled in.
        config.locale = locale;


        // Runs before super.onCreate and setContentView, so the strings and layout resolved
        // afterwards use the configured language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);

        StartAppAd.disableSplash();
        getWindow().setStatusBarColor(getResources().getColor(R.color.accent));
        setContentView(R.layout.activity_sets);
        Toolbar toolbar = findViewById(R.id.sets_toolbar);
        setSupportActionBar(toolbar);

        // Throws NullPointerException if getSupportActionBar() returns null. Later calls to
        // getSupportActionBar() rely on this check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        String subcategoryName = getIntent().getStringExtra("subcategoryName");
        getSupportActionBar().setTitle(subcategoryName);
        domainName = getResources().getString(R.string.domain_name);

        requestQueue = Volley.newRequestQueue(this);
        Button levelButton = findViewById(R.id.level);
        // The "level" extra is read here for the button label and again below for the request
        // path, so both show the same value.
        String questionLevel = getIntent().getStringExtra("level");
        levelButton.setText(questionLevel);

        answeredQuestionsButton = findViewById(R.id.answered_questions);

        userIdPrefs = getSharedPreferences("userId", Context.MODE_PRIVATE);
        getSharedPreferences("completedShared", Context.MODE_PRIVATE);
        // The empty-string default keeps userId non-null when no id has been stored.
        userId = userIdPrefs.getString("userId", "");

        subcategoryId = getIntent().getStringExtra("subcategoryId");
        level = getIntent().getStringExtra("level");

        RecyclerView recyclerView = findViewById(R.id.sets_recycler);
        questions = new ArrayList<Question>();
        // The adapter receives this list reference, so questions must be created before the adapter is
        // built.
        setsAdapter = new SetAdapter(this, questions);
        facebookBannerPrefs = getSharedPreferences("facebookBanner", Context.MODE_PRIVATE);

        recyclerView.setAdapter(setsAdapter);
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // With subcategoryId "7" and level "2" the path becomes domain +
        // "/api/subcategories/7/questions/2"; a missing extra is concatenated as the text "null".
        String url = domainName + "/api/subcategories/" + subcategoryId + "/questions/" + level;

        // This constructor sends a GET with no body; the parsed result goes to
        // SetsResponseListener, which holds this activity, and failures go to SetsErrorListener.
        JsonObjectRequest getSetsRequest = new JsonObjectRequest(url, new SetsResponseListener(this), new SetsErrorListener());
        requestQueue.add(getSetsRequest);

        interstitialTypePrefs = getSharedPreferences("interstitialTypeShared", Context.MODE_PRIVATE);
        SharedPreferences admobAppIdPrefs = getSharedPreferences("admobAppId", Context.MODE_PRIVATE);
        getSharedPreferences("videoTypeShared", Context.MODE_PRIVATE);
        getSharedPreferences("FbVideo", Context.MODE_PRIVATE);
        adcolonyBannerPrefs = getSharedPreferences("adcolonyBanner", Context.MODE_PRIVATE);
        adcolonyInterstitialPrefs = getSharedPreferences("adcolonyInterstitial", Context.MODE_PRIVATE);
        adcolonyAppIdPrefs = getSharedPreferences("adcolonyAppId", Context.MODE_PRIVATE);
        adcolonyRewardPrefs = getSharedPreferences("adcolonyReward", Context.MODE_PRIVATE);
        getSharedPreferences("startappAppId", Context.MODE_PRIVATE);
        String admobAppId = admobAppIdPrefs.getString("admobAppId", "");
        x3.n_2.a(this, admobAppId);
        admobBannerPrefs = getSharedPreferences("admobBanner", Context.MODE_PRIVATE);
        SharedPreferences bottomBannerTypePrefs = getSharedPreferences("bottomBannerType", Context.MODE_PRIVATE);


        getSharedPreferences("admobVideo", Context.MODE_PRIVATE);
        admobInterstitialPrefs = getSharedPreferences("admobInterstitial", Context.MODE_PRIVATE);
        facebookBannerPrefs = getSharedPreferences("facebookBanner", Context.MODE_PRIVATE);
        facebookInterstitialPrefs = getSharedPreferences("facebookInterstitial", Context.MODE_PRIVATE);
        adcolonyInterstitialPrefs = getSharedPreferences("adcolonyInterstitial", Context.MODE_PRIVATE);

        // Only the exact values "facebook" and "admob" load an interstitial; an empty or any other
        // stored value loads none and leaves both interstitial fields null.
        if (interstitialTypePrefs.getString("interstitialTypeShared", "").equals("facebook")) {
            loadFacebookInterstitial();
        } else if (interstitialTypePrefs.getString("interstitialTypeShared", "").equals("admob")) {
            loadAdmobInterstitial();
        }
        adcolonyBannerPrefs.getString("adcolonyBanner", "");
        adcolonyInterstitialPrefs.getString("adcolonyInterstitial", "");
        adcolonyRewardPrefs.getString("adcolonyReward", "");
        // Receives the id stored under "adcolonyAppId", or an empty string when none is stored.
        i2.g_2.c(this, adcolonyAppIdPrefs.getString("adcolonyAppId", ""));
        // Assigned during onCreate, so it is in place before the main thread can deliver either
        // response.
        setsAdapter.listener = new SetsActivityListener(this);
        final String domain = getResources().getString(R.string.domain_name);
        StringRequest completedRequest = new SetsRequest(SetsActivity.this, domain + "/api/questions/completed/number",
                new SetsProgressResponseListener(this), new SetsProgressErrorListener());
        RequestQueue completedQuestionsRequestQueue = Volley.newRequestQueue(SetsActivity.this);
        // Initial timeout of 10000 ms, with Volley's default retry count and backoff multiplier.
        completedRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        completedQuestionsRequestQueue.add(completedRequest);
        // At most one banner branch runs; an empty or unknown type shows no banner and leaves the
        // container as the layout declares it.
        bottomBannerType = bottomBannerTypePrefs.getString("bottomBannerType", "");
        if (bottomBannerType.equals("admob")) {
            admobBannerPrefs = getSharedPreferences("admobBanner", Context.MODE_PRIVATE);
            bannerContainer = findViewById(R.id.banner_container_main_activity);
            bannerContainer.setVisibility(View.VISIBLE);
            adMobBannerView = new g_2(this);
            // The ad unit id is read from the "admobBanner" preferences and is an empty string
            // when unset.
            adMobBannerView.setAdUnitId(admobBannerPrefs.getString("admobBanner", ""));
            adMobBannerView.setAdSize(x3.f.g);
            bannerContainer.addView(adMobBannerView);
            bannerContainer.setGravity(Gravity.CENTER_HORIZONTAL);

            x3.e_2.a_2 builder = new x3.e_2.a_2();
            x3.e_2 adRequest = new x3.e_2(builder);
            adMobBannerView.a(adRequest);
            // The callback sets the container visible again; it was already made visible before
            // the load began.
            adMobBannerView.setAdListener(new x3.c_2() {
                @Override
                public void g() {
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            });

        } else if (bottomBannerType.equals("facebook")) {
            AudienceNetworkAds.initialize(this);
            // The placement id comes from the "facebookBanner" preferences, with a null default
            // when unset.
            AdView adView = new AdView(this, facebookBannerPrefs.getString("facebookBanner", null), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container_main_activity);
            adContainer.setVisibility(View.VISIBLE);
            adContainer.addView(adView);
            AdSettings.addTestDevice("c377b922-aa02-4425-a50b-af7a1f1ee1b6");
            adView.loadAd();
        } else if (bottomBannerType.equals("adcolony")) {
            // The container is shown at once but stays empty until the listener below receives a
            // view.
            final LinearLayout container = findViewById(R.id.banner_container_main_activity);
            container.setVisibility(View.VISIBLE);
            l_2 listener = new l_2() {
                @Override
                public void a(i2.k_2 bannerView) {
                    container.addView(bannerView);
                }
            };

            // Passes the id stored under "adcolonyBanner" together with the listener; only the
            // listener's callback adds a view to the container.
            i2.g_2.e(adcolonyBannerPrefs.getString("adcolonyBanner", ""), listener);
        } else if (bottomBannerType.equals("startapp")) {
            // The StartApp banner is already part of the layout, so this branch only makes it
            // visible.
            Banner startAppBanner = findViewById(R.id.startapp_banner);
            startAppBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Initializes the Audience Network SDK, builds the interstitial with the placement id stored
     * under "facebookInterstitial" (empty when unset) and starts loading it; nothing in this class
     * shows it.
     */
    public final void loadFacebookInterstitial() {
        AudienceNetworkAds.initialize(this);
        facebookInterstitialAd = new InterstitialAd(this, facebookInterstitialPrefs.getString("facebookInterstitial", ""));
        AdSettings.addTestDevice("c377b922-aa02-4425-a50b-af7a1f1ee1b6");
        facebookInterstitialAd.loadAd();
    }

    /**
     * Builds the object with this activity, calls d with the id stored under "admobInterstitial"
     * and then b with a request from the nested builder, in that order.
     */
    public final void loadAdmobInterstitial() {
        admobInterstitial = new k_2(this);
        admobInterstitial.d(admobInterstitialPrefs.getString("admobInterstitial", ""));
        x3.e_2 adRequest = new x3.e_2.a_2().a();
        admobInterstitial.b(adRequest);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu appear.
        getMenuInflater().inflate(R.menu.lang_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.options_profile:
                // The profile screen opens on top of this one, which stays on the back stack; the
                // leaderboard item below behaves the same way.
                startActivity(new Intent(this, ProfileActivity.class));
                return true;
            case R.id.options_leaderboard:
                Intent intent = new Intent(this, LeaderboardsActivity.class);
                startActivity(intent);
                return true;
            case R.id.options_rate:
                // The dialog builder is filled with resource strings, colors and a drawable, a
                // store link built from this app's package name, and a SetsRatingFormListener; the
                // object returned by builder.a() is then shown.
                m2.c_2.a_2 builder = new m2.c_2.a_2(this);
                builder.p = getDrawable(R.drawable.smart_rating);
                builder.q = 3.0F;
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
                builder.e = "http://play.google.com/store/apps/details?id=" + getPackageName();
                builder.o = new SetsRatingFormListener();
                builder.a().show();
                return true;
            // This is the up arrow enabled in onCreate; finishing returns to the previous screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                // Items not handled here go to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }
}
