/*
 * Shows the current user's referrals in a two-column grid and sets up one bottom banner chosen
 * from saved ad settings. onCreate applies the language from the lang resource and reads the user
 * id from preferences. It attaches an adapter over an initially empty list, then queues a Volley
 * request for that user's referrals, and the response listener is given this activity. The banner
 * is picked by a stored type string, and no banner appears when that string matches none of the
 * branches. The options menu closes the screen, opens the profile or leaderboard screen, or builds
 * a rating dialog.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import i2.k_2;
import app.ads.core.l_2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import x3.g_2;

import model.Referral;

import app.adapter.ReferralAdapter;

import app.ixriria.handlers.MyReferralsResponseListener;
import app.ixriria.handlers.MyReferralsErrorListener;
import app.ixriria.handlers.MyReferralsRatingFormListener;

import utils.LocaleUtils;

/**
 * Fields are public, so a listener handed this activity can reach the list, the adapter and the
 * empty-state views.
 */
public class MyReferralsActivity extends AppCompatActivity {

    /**
     * Read once in onCreate; it is empty when no id was saved.
     */
    public String userId;
    /**
     * emptyText and emptyImage are looked up in onCreate, but this class never shows or hides
     * them.
     */
    public TextView emptyText;
    public ImageView emptyImage;

    public SharedPreferences admobBannerPrefs, facebookBannerPrefs, adcolonyBannerPrefs, adcolonyInterstitialPrefs,
            adcolonyAppIdPrefs, adcolonyRewardPrefs;

    public LinearLayout bannerContainer;

    public String bottomBannerType;

    public g_2 adMobBanner;

    public RequestQueue requestQueue;

    public RecyclerView referralsRecycler;
    public ArrayList<Referral> referrals;
    public ReferralAdapter referralAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Locale locale = new Locale(this.getApplicationContext().getResources().getString(R.string.lang));
        Configuration configuration = LocaleUtils.newConfiguration(locale);
        configuration.locale = locale;
        // Updating the base context's resources before super.onCreate and setContentView makes the
        // layout and strings load in the locale named by the lang resource.
        this.getBaseContext().getResources().updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();
        getWindow().setStatusBarColor(getResources().getColor(R.color.accent));
        setContentView(R.layout.activity_my_referrals);
        Toolbar toolbar = findViewById(R.id.toolbar_referrals);
        facebookBannerPrefs = this.getSharedPreferences("facebookBanner", MODE_PRIVATE);

        setSupportActionBar(toolbar);
        // requireNonNull throws if there is no action bar; the toolbar set just above becomes it,
        // and the later unchecked calls rely on that.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.referrals_toolbar));

        SharedPreferences userIdPrefs = this.getSharedPreferences("userId", MODE_PRIVATE);
        userId = userIdPrefs.getString("userId", "");

        requestQueue = Volley.newRequestQueue(this);

        emptyText = findViewById(R.id.referral_empty);
        emptyImage = findViewById(R.id.referral_image_empty);
        referralsRecycler = findViewById(R.id.referrals_recycler);
        // The list starts empty and is handed to the adapter before the request is sent, so the
        // grid is in place before any data can arrive.
        referrals = new ArrayList<Referral>();
        referralAdapter = new ReferralAdapter(MyReferralsActivity.this, referrals);
        referralsRecycler.setAdapter(referralAdapter);
        // setHasFixedSize tells RecyclerView that its own size does not change with its contents,
        // so it can skip a full relayout when items change.
        referralsRecycler.setHasFixedSize(true);
        // Two columns per row.
        referralsRecycler.setLayoutManager(new GridLayoutManager(this, 2));

        // For example, a stored id of 42 gives the domain followed by /api/players/42/referrals,
        // and an empty id gives /api/players//referrals.
        String referralsUrl = getResources().getString(R.string.domain_name) + "/api/players/" + userId + "/referrals";

        // The response goes to MyReferralsResponseListener, which is given this activity; failures
        // go to MyReferralsErrorListener. The request is queued before any ad setup.
        JsonObjectRequest request = new JsonObjectRequest(referralsUrl, new MyReferralsResponseListener(MyReferralsActivity.this), new MyReferralsErrorListener());

        // Volley delivers the result later on the main thread, so onCreate goes on to the ad setup
        // without waiting.
        requestQueue.add(request);

        adcolonyBannerPrefs = this.getSharedPreferences("adcolonyBanner", MODE_PRIVATE);
        adcolonyInterstitialPrefs = this.getSharedPreferences("adcolonyInterstitial", MODE_PRIVATE);
        adcolonyAppIdPrefs = this.getSharedPreferences("adcolonyAppId", MODE_PRIVATE);
        adcolonyRewardPrefs = this.getSharedPreferences("adcolonyReward", MODE_PRIVATE);
        SharedPreferences startappIdPrefs = this.getSharedPreferences("startappAppId", MODE_PRIVATE);
        SharedPreferences admobAppIdPrefs = this.getSharedPreferences("admobAppId", MODE_PRIVATE);
        x3.n_2.a(this, admobAppIdPrefs.getString("admobAppId", ""));
        admobBannerPrefs = this.getSharedPreferences("admobBanner", MODE_PRIVATE);
        SharedPreferences bottomBannerTypePrefs = this.getSharedPreferences("bottomBannerType", MODE_PRIVATE);

        String adcolonyBannerSize = adcolonyBannerPrefs.getString("adcolonyBanner", "");
        String adcolonyPlacement = adcolonyInterstitialPrefs.getString("adcolonyInterstitial", "");
        String adcolonyRewardPlacement = adcolonyRewardPrefs.getString("adcolonyReward", "");

        String adcolonyAppId = adcolonyAppIdPrefs.getString("adcolonyAppId", "");

        i2.g_2.c(this, adcolonyAppId);

        // Read with an empty default, so when nothing was saved no branch below matches and no
        // banner is shown.
        bottomBannerType = this.getSharedPreferences("bottomBannerType", MODE_PRIVATE).getString("bottomBannerType", "");

        // At most one branch runs; a type other than admob, facebook, adcolony or startapp leaves
        // the containers as the layout declares them.
        if(bottomBannerType.equals("admob")) {

            admobBannerPrefs = this.getSharedPreferences("admobBanner", MODE_PRIVATE);
            // The admob, facebook and adcolony branches share this container, while startapp uses
            // its own view from the layout.
            bannerContainer = findViewById(R.id.banner_container_main_activity);
            bannerContainer.setVisibility(View.VISIBLE);
            adMobBanner = new g_2(this);
            adMobBanner.setAdUnitId(admobBannerPrefs.getString("admobBanner", ""));
            adMobBanner.setAdSize(x3.f.g);
            bannerContainer.addView(adMobBanner);
            bannerContainer.setGravity(Gravity.CENTER_HORIZONTAL);

            x3.e_2.a_2 adRequestBuilder = new x3.e_2.a_2();
            x3.e_2 adRequest = new x3.e_2(adRequestBuilder);

            adMobBanner.a(adRequest);

            // The listener's g only sets the container visible, which it already is from the lines
            // above.
            adMobBanner.setAdListener(new x3.c_2()
            {
                @Override
                public void g() {
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            });

        } else if(bottomBannerType.equals("facebook")) {

            // The Audience Network SDK is initialized only in this branch, before its AdView is
            // created; the placement id below has a null default.
            AudienceNetworkAds.initialize(this);
            AdView facebookBannerView = new AdView(this, facebookBannerPrefs.getString("facebookBanner", null),
                    AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container_main_activity);
            adContainer.setVisibility(View.VISIBLE);
            adContainer.addView(facebookBannerView);

            AdSettings.addTestDevice("c377b922-aa02-4425-a50b-af7a1f1ee1b6"); // device for test ads

            // The view is attached before loadAd, so it already sits in the visible container when
            // its content loads.
            facebookBannerView.loadAd();

        } else if(bottomBannerType.equals("adcolony")) {

            final LinearLayout adContainer = findViewById(R.id.banner_container_main_activity);
            // Shown at once, but the container stays empty until the listener's a receives a view.
            adContainer.setVisibility(View.VISIBLE);

            l_2 listener = new l_2() {
                @Override
                public void a(k_2 ad){

                    adContainer.addView(ad); // Add the banner once it is loaded
                }

            };
            i2.g_2.e(adcolonyBannerPrefs.getString("adcolonyBanner", ""), listener);

        } else if(bottomBannerType.equals("startapp")) {

            // The Banner is already in the layout, so this branch only makes it visible.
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

        // Handled ids return true; any other id goes to the superclass.
        switch (id) {
            case android.R.id.home:
                // The up arrow enabled in onCreate arrives as android.R.id.home and only finishes
                // this screen.
                finish();
                return true;
            // The profile and leaderboard screens open on top of this one, which stays in the back
            // stack.
            case R.id.options_profile:

                Intent intent = new Intent(this, ProfileActivity.class);
                startActivity(intent);

                return true;

            case R.id.options_leaderboard:

                Intent intentLead = new Intent(this, LeaderboardsActivity.class);
                startActivity(intentLead);
                return true;

            case R.id.options_rate:

                // Fills the builder with a drawable, the number 3, strings, color resource ids and
                // a listener, then builds with a() and shows the result; a new one is made on
                // every tap.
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
                // The link ends with the runtime package name, so it follows the application id
                // the app was built with.
                builder.e = "http://play.google.com/store/apps/details?id=" + getPackageName();
                builder.o = new MyReferralsRatingFormListener();
                builder.a().show();

                return true;

        }
        return super.onOptionsItemSelected(item);
    }

}
