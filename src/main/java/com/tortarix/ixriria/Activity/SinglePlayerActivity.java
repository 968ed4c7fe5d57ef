/*
 * Shows a player's profile screen with a bottom banner chosen by stored settings. The username,
 * image URL, total points and member-since text come straight from the launching intent. Three
 * network requests, each with its own response listener constructed with this activity, query the
 * settings endpoint, the number of referred players and the number of withdrawals. The banner
 * setup uses the same four preference-driven branches as SetsActivity, and the options menu opens
 * the profile or leaderboard, shows a rating dialog, or closes the screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.LocaleUtils;

import app.ixriria.handlers.EarningsResponseListener;
import app.ixriria.handlers.EarningsErrorListener;
import app.ixriria.handlers.SinglePlayerRatingFormListener;
import app.ixriria.handlers.SinglePlayerEmailRequest;
import app.ixriria.handlers.ReferredPlayersErrorListener;
import app.ixriria.handlers.SinglePlayerRequest;
import app.ixriria.handlers.WithdrawalsCountResponseListener;
import app.ixriria.handlers.ReferredPlayersResponseListener;
import app.ixriria.handlers.WithdrawalsCountErrorListener;

import i2.k_2;
import app.ads.core.l_2;

import x3.g_2;

import java.util.Locale;
import java.util.Objects;

public class SinglePlayerActivity extends AppCompatActivity {
    /**
     * usernameView, pointsView and memberSinceView are filled from intent extras in onCreate;
     * earningsView, referredUsersView and completedQuizView get no text in this class.
     */
    public TextView earningsView, pointsView, referredUsersView, completedQuizView, memberSinceView, usernameView;
    public RequestQueue requestQueue;
    /**
     * Receives the image loaded from the "imageUrl" extra.
     */
    public CircleImageView playerImageView;
    public String domainName;
    public SharedPreferences admobBannerPrefs, facebookBannerPrefs;
    public String bottomBannerType;
    public g_2 adMobBannerView;
    public LinearLayout bannerContainer;
    /**
     * Each preferences file is opened under the same name as the key later read from it.
     */
    public SharedPreferences adcolonyBannerPrefs, adcolonyInterstitialPrefs, adcolonyAppIdPrefs, adcolonyRewardPrefs;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Apply the app's configured language before the layout is inflated
        Locale locale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        // Sets the locale field on the configuration as well, so it holds the configured language
        // whatever LocaleUtils.newConfiguration filled in.
        config.locale = locale;


        // Applied before super.onCreate and setContentView, so the toolbar title and the layout
        // text resolve in the configured language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);

        StartAppAd.disableSplash();
        getWindow().setStatusBarColor(getResources().getColor(R.color.accent));
        setContentView(R.layout.activity_single_player);
        Toolbar toolbar = findViewById(R.id.single_player_toolbar);
        setSupportActionBar(toolbar);

        // Throws NullPointerException if getSupportActionBar() returns null. Later calls to
        // getSupportActionBar() rely on this check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Unlike the sets screen, the title is a fixed string resource rather than an intent
        // extra.
        getSupportActionBar().setTitle(getString(R.string.player_profile));
        requestQueue = Volley.newRequestQueue(this);

        domainName = getResources().getString(R.string.domain_name);

        earningsView = findViewById(R.id.earnings);
        // Opened here but read only in the "facebook" banner branch below.
        facebookBannerPrefs = getSharedPreferences("facebookBanner", Context.MODE_PRIVATE);
        pointsView = findViewById(R.id.points);
        referredUsersView = findViewById(R.id.referred_users);
        completedQuizView = findViewById(R.id.completed_quiz);
        memberSinceView = findViewById(R.id.member_since);
        usernameView = findViewById(R.id.player_username);
        playerImageView = findViewById(R.id.player_image);

        // A missing "username" extra passes null, which the TextView shows as empty text.
        usernameView.setText(getIntent().getStringExtra("username"));
        RequestCreator imageRequest = Picasso.get().load(getIntent().getStringExtra("imageUrl"));
        // fit() waits until the image view has been measured and scales the image to that size,
        // centerCrop() trims the overflow, and the null callback means success or failure of the
        // load is not reported.
        imageRequest.fit();
        imageRequest.centerCrop();
        imageRequest.into(playerImageView, null);

        // The points string is shown exactly as passed; no number parsing happens here.
        pointsView.setText(getIntent().getStringExtra("totalPoints"));
        // Joins the resource text, one space and the "memberSince" extra; a missing extra is
        // appended as the text "null".
        memberSinceView.setText(getString(R.string.member_since) + " " + getIntent().getStringExtra("memberSince"));

        // Built from the resource directly, so it starts with the same value as domainName.
        String url = getResources().getString(R.string.domain_name) + "/api/settings/all";

        // A GET with no body; the result goes to EarningsResponseListener, which holds this
        // activity, and failures go to EarningsErrorListener.
        JsonObjectRequest getEarningsRequest = new JsonObjectRequest(url, new EarningsResponseListener(this), new EarningsErrorListener());
        requestQueue.add(getEarningsRequest);

        // Each of these two requests obtains its queue through its own Volley.newRequestQueue call.
        // They run independently of the earnings request.
        StringRequest referredUsersRequest = new SinglePlayerRequest(SinglePlayerActivity.this, domainName + "/api/players/getreferred/number",
                new ReferredPlayersResponseListener(SinglePlayerActivity.this), new ReferredPlayersErrorListener());
        RequestQueue referredUsersQueue = Volley.newRequestQueue(SinglePlayerActivity.this);
        // Initial timeout of 10000 ms with Volley's default retry count and backoff multiplier;
        // the withdrawals request below uses the same policy.
        referredUsersRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        referredUsersQueue.add(referredUsersRequest);

        // Uses SinglePlayerEmailRequest rather than SinglePlayerRequest; both are constructed with
        // this activity and a listener pair.
        StringRequest getWithdrawalsRequest = new SinglePlayerEmailRequest(SinglePlayerActivity.this, domainName + "/api/players/getwithdrawals/number",
                new WithdrawalsCountResponseListener(SinglePlayerActivity.this), new WithdrawalsCountErrorListener());
        RequestQueue getWithdrawalsQueue = Volley.newRequestQueue(SinglePlayerActivity.this);
        getWithdrawalsRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getWithdrawalsQueue.add(getWithdrawalsRequest);
        adcolonyBannerPrefs = getSharedPreferences("adcolonyBanner", Context.MODE_PRIVATE);
        adcolonyInterstitialPrefs = getSharedPreferences("adcolonyInterstitial", Context.MODE_PRIVATE);
        adcolonyAppIdPrefs = getSharedPreferences("adcolonyAppId", Context.MODE_PRIVATE);
        adcolonyRewardPrefs = getSharedPreferences("adcolonyReward", Context.MODE_PRIVATE);
        getSharedPreferences("startappAppId", Context.MODE_PRIVATE);
        SharedPreferences admobAppIdPrefs = getSharedPreferences("admobAppId", Context.MODE_PRIVATE);
        String admobAppId = admobAppIdPrefs.getString("admobAppId", "");
        // Called with the stored app id, or an empty string when none is stored, before any banner
        // is built.
        x3.n_2.a(this, admobAppId);
        admobBannerPrefs = getSharedPreferences("admobBanner", Context.MODE_PRIVATE);
        SharedPreferences bottomBannerTypePrefs = getSharedPreferences("bottomBannerType", Context.MODE_PRIVATE);


        adcolonyBannerPrefs.getString("adcolonyBanner", "");
        adcolonyInterstitialPrefs.getString("adcolonyInterstitial", "");
        adcolonyRewardPrefs.getString("adcolonyReward", "");
        // Receives the id stored under "adcolonyAppId", or an empty string when unset.
        i2.g_2.c(this, adcolonyAppIdPrefs.getString("adcolonyAppId", ""));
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
            // The callback makes the container visible again; it was already shown before the load
            // began.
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
                public void a(k_2 bannerView) {
                    container.addView(bannerView);
                }
            };
            // Passes the id stored under "adcolonyBanner" with the listener; only the listener's
            // callback adds a view to the container.
            i2.g_2.e(adcolonyBannerPrefs.getString("adcolonyBanner", ""), listener);
        } else if (bottomBannerType.equals("startapp")) {
            // The StartApp banner is already part of the layout, so this branch only makes it
            // visible.
            Banner startAppBanner = findViewById(R.id.startapp_banner);
            startAppBanner.setVisibility(View.VISIBLE);
        }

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
                // The profile screen opens on top of this one, which stays on the back stack.
                startActivity(new Intent(this, ProfileActivity.class));
                return true;
            case R.id.options_leaderboard:
                Intent intent = new Intent(this, LeaderboardsActivity.class);
                startActivity(intent);
                // Unlike the profile item, opening the leaderboard finishes this screen, so going
                // back from the leaderboard does not return here.
                finish();
                return true;
            case R.id.options_rate:
                // The dialog builder is filled with resource strings, colors and a drawable, a
                // store link built from this app's package name, and a
                // SinglePlayerRatingFormListener; the object returned by builder.a() is then
                // shown.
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
                builder.o = new SinglePlayerRatingFormListener();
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
