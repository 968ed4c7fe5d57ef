/*
 * Runs the home screen as a hub of independent loads. onCreate binds the drawer, header and
 * profile views, opens many SharedPreferences files and builds three adapters over public lists.
 * It then fires a profile request and four JSON requests whose listeners are handed this activity.
 * The interstitial, the native ads and the bottom banner are each chosen from ad settings stored
 * in preferences. State is shared through public fields, so the listeners and this class must
 * agree on which list each adapter wraps.
 */
package com.tortarix.ixriria.Activity;

import utils.LocaleUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.adapter.BestPlayerAdapter;
import app.adapter.InterstitialCategoryAdapter;
import app.adapter.LatestQuestionAdapter;
import app.ixriria.handlers.AllCategoriesClickListener;
import app.ixriria.handlers.BestPlayerProfileOpener;
import app.ixriria.handlers.BestPlayersResponseListener;
import app.ixriria.handlers.HintCoinsResponseListener;
import app.ixriria.handlers.ItemViewAdder;
import app.ixriria.handlers.MainActivityBinder;
import app.ixriria.handlers.MainBalanceErrorListener;
import app.ixriria.handlers.MainBannerAdListener;
import app.ixriria.handlers.MainCategoriesResponseListener;
import app.ixriria.handlers.MainCoinsResponseHandler;
import app.ixriria.handlers.MainEmailRequest;
import app.ixriria.handlers.MainNativeAdLoadListener;
import app.ixriria.handlers.MainQuestionsResponseListener;
import app.ixriria.handlers.NativeBannerAdListener;
import app.ixriria.handlers.PrintingErrorListener;
import app.ixriria.handlers.ProfileEmailRequest;
import app.ixriria.handlers.ProfileLoadErrorListener;
import app.ixriria.handlers.ProfileLoadListener;
import model.Category;
import model.LeaderboardEntry;

/**
 * The signed-in home screen: the player's profile card and balance, the daily reward, the
 * categories, the best players and the latest questions, with a drawer to the other screens.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The category, best-player and question lists are shared with their adapters. They must be
     * changed in place and followed by a notify call for the rows to update.
     */
    public ArrayList<Category> categories = new ArrayList<>();
    public InterstitialCategoryAdapter categoriesAdapter;
    public String categoryId;
    public String categoryName;
    public String categoryImage;

    /**
     * Hold the chosen interstitial network and the unit ids that loadFacebookInterstitial and
     * loadAdmobInterstitial read.
     */
    public SharedPreferences interstitialTypePrefs;
    public SharedPreferences adcolonyInterstitialPrefs;
    public SharedPreferences facebookInterstitialPrefs;
    public SharedPreferences admobInterstitialPrefs;
    public InterstitialAd facebookInterstitial;
    public x3.k_2 admobInterstitial;

    public ArrayList<LeaderboardEntry> bestPlayers = new ArrayList<>();
    public BestPlayerAdapter bestPlayersAdapter;

    /**
     * Holds questions and, after insertNativeAds, ad objects too, hence the Object element type.
     * Any code reading it must check each element's type.
     */
    public ArrayList<Object> questions = new ArrayList<>();
    public LatestQuestionAdapter questionsAdapter;
    public List<Object> nativeAds = new ArrayList<>();
    public AdLoader adLoader;

    public SharedPreferences hintCoinsPrefs;
    public SharedPreferences removeCoinsPrefs;
    public SharedPreferences dailyRewardPrefs;
    public SharedPreferences userPointsPrefs;
    public SharedPreferences userEmailPrefs;
    /**
     * Read once in onCreate from the userEmail file, which LoginActivity also opens.
     */
    public String signedInEmail;
    public String username;
    public String email;
    public String userId;
    public String imageUrl;
    public String referralCode;
    public String coins;
    public String actualPoints;
    public SharedPreferences userIdPrefs;
    public SharedPreferences coinsPrefs;
    public SharedPreferences actualPointsPrefs;
    public SharedPreferences usernamePrefs;
    public SharedPreferences imageUrlPrefs;
    public SharedPreferences referralCodePrefs;
    public SharedPreferences conversionRatePrefs;
    public SharedPreferences currencyPrefs;

    public DrawerLayout drawerLayout;
    public TextView headerUsernameText;
    public TextView headerEmailText;
    public TextView profileUsernameText;
    public TextView profileEmailText;
    public ImageView headerImage;
    public ImageView profileImage;
    public TextView earningsText;
    public Button dailyRewardButton;
    public View adLayout;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout nativeAdView;
    public String domainName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The resources are updated before super.onCreate and setContentView, so the layout is
        // inflated in the language named by R.string.lang.
        Locale locale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();
        getWindow().setStatusBarColor(getResources().getColor(R.color.accent));
        setContentView(R.layout.activity_main);
        domainName = getString(R.string.domain_name);

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.app_name));
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle is added as a drawer listener and synced, so the toolbar icon matches whether
        // the drawer is open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The drawers close for every item, including ids that openDrawerItem does not
                // handle.
                drawerLayout.closeDrawers();
                return openDrawerItem(item.getItemId());
            }
        });
        // The header views live inside the NavigationView's header, so they are looked up there
        // rather than on the activity.
        View header = navigationView.getHeaderView(0);
        headerUsernameText = header.findViewById(R.id.header_username);
        headerEmailText = header.findViewById(R.id.header_email);
        headerImage = header.findViewById(R.id.header_image);
        profileUsernameText = findViewById(R.id.profile_username);
        profileEmailText = findViewById(R.id.profile_email);
        profileImage = findViewById(R.id.profile_image);
        earningsText = findViewById(R.id.earnings_text);
        dailyRewardButton = findViewById(R.id.daily_reward);

        userEmailPrefs = getSharedPreferences("userEmail", MODE_PRIVATE);
        signedInEmail = userEmailPrefs.getString("userEmail", "");
        userIdPrefs = getSharedPreferences("userId", MODE_PRIVATE);
        coinsPrefs = getSharedPreferences("userSituationCoins", MODE_PRIVATE);
        // userActualPoints and userSituationActualPoints are two separate files, backing
        // actualPointsPrefs and userPointsPrefs; keep them apart when editing.
        actualPointsPrefs = getSharedPreferences("userActualPoints", MODE_PRIVATE);
        usernamePrefs = getSharedPreferences("userSituationUsername", MODE_PRIVATE);
        imageUrlPrefs = getSharedPreferences("userSituationImageUrl", MODE_PRIVATE);
        referralCodePrefs = getSharedPreferences("userSituationReferralCode", MODE_PRIVATE);
        conversionRatePrefs = getSharedPreferences("conversionRateSharedPrefs", MODE_PRIVATE);
        currencyPrefs = getSharedPreferences("currencySharedPrefs", MODE_PRIVATE);
        hintCoinsPrefs = getSharedPreferences("hintCoinsSharedPrefs", MODE_PRIVATE);
        removeCoinsPrefs = getSharedPreferences("removeCoinsSharedPrefs", MODE_PRIVATE);
        dailyRewardPrefs = getSharedPreferences("dailyRewardSharedPrefs", MODE_PRIVATE);
        userPointsPrefs = getSharedPreferences("userSituationActualPoints", MODE_PRIVATE);
        interstitialTypePrefs = getSharedPreferences("interstitialTypeShared", MODE_PRIVATE);
        adcolonyInterstitialPrefs = getSharedPreferences("adcolonyInterstitial", MODE_PRIVATE);
        facebookInterstitialPrefs = getSharedPreferences("facebookInterstitial", MODE_PRIVATE);
        admobInterstitialPrefs = getSharedPreferences("admobInterstitial", MODE_PRIVATE);

        // The binder and the click callback are set before any row exists.
        RecyclerView categoriesView = findViewById(R.id.categories_recycler);
        categoriesView.setLayoutManager(new GridLayoutManager(this, 2));
        categoriesAdapter = new InterstitialCategoryAdapter(this, categories);
        categoriesAdapter.listener = new MainActivityBinder(this);
        categoriesView.setAdapter(categoriesAdapter);
        RecyclerView bestPlayersView = findViewById(R.id.best_players_recycler);
        bestPlayersView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bestPlayersAdapter = new BestPlayerAdapter(this, bestPlayers);
        bestPlayersAdapter.listener = new BestPlayerProfileOpener(this);
        bestPlayersView.setAdapter(bestPlayersAdapter);
        RecyclerView latestView = findViewById(R.id.latest_recycler);
        latestView.setLayoutManager(new LinearLayoutManager(this));
        questionsAdapter = new LatestQuestionAdapter(this, questions);
        latestView.setAdapter(questionsAdapter);
        findViewById(R.id.all_categories).setOnClickListener(new AllCategoriesClickListener(this));
        dailyRewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new request on a new queue, and the button stays enabled. The
                // reply goes to MainCoinsResponseHandler, which is built with this activity.
                StringRequest request = new MainEmailRequest(MainActivity.this, domainName + "/api/players/coins/daily",
                        new MainCoinsResponseHandler(MainActivity.this), new MainBalanceErrorListener());
                RequestQueue requestQueue = Volley.newRequestQueue(MainActivity.this);
                // Same timing as refreshBalance: 10 s for the first attempt, then one retry at 20
                // s.
                request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
            }
        });

        // The settings were stored at the splash, before the balance is computed from the profile.
        refreshBalance();
        // The four JSON requests share one queue and finish independently, so their order of
        // arrival is not fixed. Every error goes to a PrintingErrorListener.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(new JsonObjectRequest(domainName + "/api/settings/all", new HintCoinsResponseListener(this), new PrintingErrorListener()));
        requestQueue.add(new JsonObjectRequest(domainName + "/api/categories/all", new MainCategoriesResponseListener(this), new PrintingErrorListener()));
        requestQueue.add(new JsonObjectRequest(domainName + "/api/players/best", new BestPlayersResponseListener(this), new PrintingErrorListener()));
        requestQueue.add(new JsonObjectRequest(domainName + "/api/questions/latest", new MainQuestionsResponseListener(this), new PrintingErrorListener()));

        // Only facebook and admob load an interstitial. Any other value, the empty default
        // included, loads none and leaves both interstitial fields null.
        String interstitialType = interstitialTypePrefs.getString("interstitialTypeShared", "");
        if (interstitialType.equals("facebook")) {
            loadFacebookInterstitial();
        } else if (interstitialType.equals("admob")) {
            loadAdmobInterstitial();
        }
        x3.n_2.a(this, getSharedPreferences("admobAppId", MODE_PRIVATE).getString("admobAppId", ""));
        adLoader = new AdLoader.Builder(this, getSharedPreferences("admobBanner", MODE_PRIVATE).getString("admobBanner", ""))
                .forUnifiedNativeAd(new MainNativeAdLoadListener(this)).build();
        // loadAds asks for up to three native ads; insertNativeAds is what places ads into
        // questions.
        adLoader.loadAds(new x3.e_2.a_2().a(), 3);
        i2.g_2.c(this, getSharedPreferences("adcolonyAppId", MODE_PRIVATE).getString("adcolonyAppId", ""));
        // Chosen once per onCreate from the stored bottomBannerType.
        loadBottomBanner(getSharedPreferences("bottomBannerType", MODE_PRIVATE).getString("bottomBannerType", ""));
    }

    /**
     * Builds one bottom banner for the given network, and an unknown type shows none. adLayout is
     * set to the banner container on every call, whichever branch runs.
     */
    public final void loadBottomBanner(String bannerType) {
        LinearLayout container = findViewById(R.id.banner_container_main_activity);
        adLayout = container;
        if (bannerType.equals("admob")) {
            x3.g_2 banner = new x3.g_2(this);
            banner.setAdUnitId(getSharedPreferences("admobBanner", MODE_PRIVATE).getString("admobBanner", ""));
            banner.setAdSize(x3.f.g);
            container.addView(banner);
            container.setGravity(Gravity.CENTER_HORIZONTAL);
            banner.setAdListener(new MainBannerAdListener(this));
            banner.a(new x3.e_2.a_2().a());
        } else if (bannerType.equals("facebook")) {
            // Audience Network is initialised here as well as in loadFacebookInterstitial, because
            // either path can run without the other.
            AudienceNetworkAds.initialize(this);
            nativeAdLayout = findViewById(R.id.native_banner_ad_container);
            nativeBannerAd = new NativeBannerAd(this, getSharedPreferences("facebookBanner", MODE_PRIVATE).getString("facebookBanner", ""));
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeBannerAdListener(this)).build());
        } else if (bannerType.equals("adcolony")) {
            // Only this branch makes the container visible before loading; the admob branch adds
            // to the container without changing its visibility.
            container.setVisibility(View.VISIBLE);
            i2.g_2.e(getSharedPreferences("adcolonyBanner", MODE_PRIVATE).getString("adcolonyBanner", ""), new ItemViewAdder(this, container));
        } else if (bannerType.equals("startapp")) {
            findViewById(R.id.startapp_banner).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps drawer item ids to screens. Returning false for an unmapped id starts no screen and
     * tells NavigationView not to mark the item as selected.
     */
    public final boolean openDrawerItem(int itemId) {
        Class<?> screen;
        if (itemId == R.id.drawer_profile) {
            screen = ProfileActivity.class;
        } else if (itemId == R.id.drawer_leaderboards) {
            screen = LeaderboardsActivity.class;
        } else if (itemId == R.id.drawer_instructions) {
            screen = InstructionsActivity.class;
        } else if (itemId == R.id.drawer_invite) {
            screen = InviteFriendsActivity.class;
        } else if (itemId == R.id.drawer_privacy) {
            screen = PrivacyPolicyActivity.class;
        } else if (itemId == R.id.drawer_terms) {
            screen = TermsOfUseActivity.class;
        } else {
            return false;
        }
        startActivity(new Intent(this, screen));
        return true;
    }

    /** Puts the loaded native ads among the latest questions, one after every three rows. */
    public static void insertNativeAds(MainActivity activity) {
        // Worked example with 10 questions and 3 ads: the ads go to indexes 3, 7 and 11. This
        // gives three questions, an ad, three questions, an ad, three questions, an ad, and then
        // the last question.
        int position = 3;
        for (Object ad : activity.nativeAds) {
            // Math.min clamps to the current size, so with extra ads or a short list the ads are
            // appended at the end instead of throwing.
            activity.questions.add(Math.min(position, activity.questions.size()), ad);
            position += 4;
        }
        activity.questionsAdapter.notifyDataSetChanged();
    }

    /** Loads the next Facebook interstitial. */
    public void loadFacebookInterstitial() {
        AudienceNetworkAds.initialize(this);
        // Each call creates a new InterstitialAd and overwrites the field, so only the most recent
        // one is referenced.
        facebookInterstitial = new InterstitialAd(this, facebookInterstitialPrefs.getString("facebookInterstitial", ""));
        AdSettings.addTestDevice("c377b922-aa02-4425-a50b-af7a1f1ee1b6");
        facebookInterstitial.loadAd();
    }

    /** Loads the next AdMob interstitial. */
    public void loadAdmobInterstitial() {
        // Each call likewise replaces admobInterstitial with a new object; the unit id comes from
        // admobInterstitialPrefs.
        admobInterstitial = new x3.k_2(this);
        admobInterstitial.d(admobInterstitialPrefs.getString("admobInterstitial", ""));
        admobInterstitial.b(new x3.e_2.a_2().a());
    }

    /** The settings are in: the daily reward can be claimed. */
    public void onRewardsLoaded() {
        // getString formats R.string.daily_reward with the stored count, or with 0 if none was
        // stored.
        dailyRewardButton.setText(getString(R.string.daily_reward, dailyRewardPrefs.getInt("dailyRewardSharedPrefs", 0)));
        dailyRewardButton.setVisibility(View.VISIBLE);
    }

    /** Reloads the profile: coins, points and the balance. */
    public void refreshBalance() {
        // Each call makes a new queue and sends one request with a 10 s timeout and one 20 s
        // retry. The reply goes to ProfileLoadListener, which is built with this activity.
        StringRequest request = new ProfileEmailRequest(this, domainName + "/api/players/profile", new ProfileLoadListener(this), new ProfileLoadErrorListener());
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
}
