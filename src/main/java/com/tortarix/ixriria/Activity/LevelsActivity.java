/*
 * Sets up the screen where the player picks a difficulty for a subcategory, and places ads around
 * it. onCreate first forces the app language from a string resource. It then fills the toolbar,
 * subcategory name and image from intent extras, and gives each of the four level buttons a
 * listener object built with this activity. Which interstitial to preload and which bottom banner
 * to show is read from SharedPreferences saved under fixed file names. The options menu leads to a
 * rating dialog, the profile screen or the leaderboard.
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
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ads.core.l_2;

import java.util.Locale;
import java.util.Objects;

import x3.g_2;
import x3.k_2;
import x3.n_2;

import app.ixriria.handlers.EasyLevelClickListener;
import app.ixriria.handlers.ExpertLevelClickListener;
import app.ixriria.handlers.HardLevelClickListener;
import app.ixriria.handlers.LevelsRatingFormListener;
import app.ixriria.handlers.MediumLevelClickListener;

import utils.LocaleUtils;

/**
 * Fields are public and the click listeners receive this activity, so views, level data and ad
 * objects set here can be reached from those separate listener classes.
 */
public class LevelsActivity extends AppCompatActivity {

  /**
   * Base URL from a string resource; the subcategory image path is appended to it in onCreate.
   */
  public String domainName;

  public String selectedSubcategoryId;

  public String selectedLevel;

  public TextView subcategoryNameView;

  public CircleImageView subcategoryImageView;

  /**
   * The four difficulty buttons; each gets its own listener class in onCreate.
   */
  public TextView easyButton;

  public TextView mediumButton;

  public TextView hardButton;

  public TextView expertButton;

  public String selectedSubcategoryName;

  /** BANNER SYSTEM */
  public g_2 admobBannerView;

  /**
   * Assigned only by initAdmobInterstitial, so it stays null unless the stored interstitial type
   * is exactly "admob".
   */
  public k_2 admobInterstitial;
  public LinearLayout bannerContainer;
  /**
   * Value stored under "bottomBannerType"; it selects the one banner branch at the end of
   * onCreate, and an empty or unknown value shows no banner.
   */
  public String bannerType;

  /**
   * Assigned only by initFacebookInterstitial, so it stays null unless the stored interstitial
   * type is exactly "facebook".
   */
  public InterstitialAd facebookInterstitialAd;

  public SharedPreferences adcolonyBannerPrefs;
  public SharedPreferences adcolonyInterstitialPrefs;
  public SharedPreferences adcolonyAppIdPrefs;
  public SharedPreferences adcolonyRewardPrefs;

  public SharedPreferences admobBannerPrefs;
  public SharedPreferences admobInterstitialPrefs;

  public SharedPreferences facebookBannerPrefs;
  public SharedPreferences facebookInterstitialPrefs;

  /**
   * Its "interstitialTypeShared" key decides which interstitial network onCreate preloads.
   */
  public SharedPreferences interstitialTypePrefs;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The locale is applied before super.onCreate and setContentView, so the layout and every
    // later getString call resolve in the configured language; for example, a lang value of "fr"
    // yields new Locale("fr").
    Locale myLocale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
    Configuration conf = LocaleUtils.newConfiguration(myLocale);
    conf.locale = myLocale;
    getBaseContext()
        .getResources()
        .updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());

    super.onCreate(savedInstanceState);

    /** START APP SDK */
    StartAppAd.disableSplash();
    /** END OF START APP SDK */

    Window window = this.getWindow();
    window.setStatusBarColor(getResources().getColor(R.color.accent));

    setContentView(R.layout.activity_levels);
    Toolbar mToolbar = findViewById(R.id.levels_toolbar);
    setSupportActionBar(mToolbar);
    // requireNonNull would throw if no action bar existed; setSupportActionBar just above installs
    // the toolbar as one, so the later unchecked getSupportActionBar calls rely on this order.
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    getSupportActionBar().setTitle(getString(R.string.levels));

    domainName = getString(R.string.domain_name);

    // Finding all the views using ids
    subcategoryNameView = findViewById(R.id.subcategory_name);
    subcategoryImageView = findViewById(R.id.subcategory_image);

    // Setting category name
    subcategoryNameView.setText(getIntent().getStringExtra("categoryName"));

    // Shared preferences holding the facebook banner id
    facebookBannerPrefs = getSharedPreferences("facebookBanner", Context.MODE_PRIVATE);

    // Setting circle image view for Category image
    RequestCreator imageRequest = Picasso.get().load(
                domainName
                    + "/uploads/subcategories/"
                    + getIntent().getStringExtra("categoryImage"));
    // fit waits until the image view has been measured, and Picasso's centerCrop needs fit or
    // resize to know the target size.
    imageRequest.fit();
    imageRequest.centerCrop();
    // The null callback means load success or failure is not observed here.
    imageRequest.into(subcategoryImageView, null);
    // Level buttons
    easyButton = findViewById(R.id.easy);
    mediumButton = findViewById(R.id.medium);
    hardButton = findViewById(R.id.hard);
    expertButton = findViewById(R.id.expert);

    // SharedPreferences with the ad settings
    interstitialTypePrefs = getSharedPreferences("interstitialTypeShared", Context.MODE_PRIVATE);
    getSharedPreferences("videoTypeShared", Context.MODE_PRIVATE);
    getSharedPreferences("FbVideo", Context.MODE_PRIVATE);

    /** ADCOLONY SDK */
    adcolonyBannerPrefs = getSharedPreferences("adcolonyBanner", Context.MODE_PRIVATE);
    adcolonyInterstitialPrefs = getSharedPreferences("adcolonyInterstitial", Context.MODE_PRIVATE);
    adcolonyAppIdPrefs = getSharedPreferences("adcolonyAppId", Context.MODE_PRIVATE);
    adcolonyRewardPrefs = getSharedPreferences("adcolonyReward", Context.MODE_PRIVATE);
    /** END OF ADCOLONY SDK */

    /** START APP SDK */
    getSharedPreferences("startappAppId", Context.MODE_PRIVATE);
    /** END OF START APP SDK */

    /** ADMOB SDK */
    SharedPreferences admobAppIdPref = getSharedPreferences("admobAppId", Context.MODE_PRIVATE);
    // An empty string is passed on when no AdMob app id has been stored.
    String admobAppId = admobAppIdPref.getString("admobAppId", "");
    n_2.a(this, admobAppId);
    admobBannerPrefs = getSharedPreferences("admobBanner", Context.MODE_PRIVATE);
    SharedPreferences bottomBannerTypePrefs =
        getSharedPreferences("bottomBannerType", Context.MODE_PRIVATE);
    getSharedPreferences("admobVideo", Context.MODE_PRIVATE);
    admobInterstitialPrefs = getSharedPreferences("admobInterstitial", Context.MODE_PRIVATE);
    /** END OF ADMOB SDK */

    /** Facebook SDK */
    facebookBannerPrefs = getSharedPreferences("facebookBanner", Context.MODE_PRIVATE);
    facebookInterstitialPrefs =
        getSharedPreferences("facebookInterstitial", Context.MODE_PRIVATE);
    adcolonyInterstitialPrefs = getSharedPreferences("adcolonyInterstitial", Context.MODE_PRIVATE);

    // Any value other than "facebook" or "admob", including the empty default, preloads no
    // interstitial and leaves both interstitial fields null.
    if (interstitialTypePrefs
        .getString("interstitialTypeShared", "")
        .equals("facebook")) {
      initFacebookInterstitial();
    } else if (interstitialTypePrefs
        .getString("interstitialTypeShared", "")
        .equals("admob")) {
      initAdmobInterstitial();
    }
    /** END OF FACEBOOK SDK INITIALIZATION */

    /** ADCOLONY SDK */
    adcolonyBannerPrefs.getString("adcolonyBanner", "");
    adcolonyInterstitialPrefs.getString("adcolonyInterstitial", "");
    adcolonyRewardPrefs.getString("adcolonyReward", "");

    // Initialize AdColony using the stored app id
    String appId = adcolonyAppIdPrefs.getString("adcolonyAppId", "");

    i2.g_2.c(this, appId);
    /** END OF ADCOLONY SDK */

    /** -- CLICK LISTENERS FOR THE BUTTONS -- */
    easyButton.setOnClickListener(new EasyLevelClickListener(this));

    // On Click Listener for Medium level button
    mediumButton.setOnClickListener(
        new MediumLevelClickListener(this));

    // On Click Listener for Hard Level button
    hardButton.setOnClickListener(new HardLevelClickListener(this));

    // On Click Listener for Expert level button
    expertButton.setOnClickListener(
        new ExpertLevelClickListener(this));

    /** Bottom banner */
    bannerType = bottomBannerTypePrefs.getString("bottomBannerType", "");

    if (bannerType.equals("admob")) {
      admobBannerPrefs = getSharedPreferences("admobBanner", Context.MODE_PRIVATE);
      bannerContainer = findViewById(R.id.banner_container_main_activity);
      // The container is shown before any ad loads; the listener below makes it visible again from
      // its callback.
      bannerContainer.setVisibility(View.VISIBLE);

      admobBannerView = new g_2(this);
      admobBannerView.setAdUnitId(
          admobBannerPrefs.getString("admobBanner", ""));
      // The stored unit id is empty when no value was saved, and it is set before the view is
      // added and the request is made.
      admobBannerView.setAdSize(x3.f.g);
      bannerContainer.addView(admobBannerView);

      bannerContainer.setGravity(Gravity.CENTER_HORIZONTAL);
      x3.e_2.a_2 adRequestBuilder = new x3.e_2.a_2();
      x3.e_2 adRequest = adRequestBuilder.a();

      admobBannerView.a(adRequest);

      admobBannerView.setAdListener(
          new x3.c_2() {

            @Override
            public void g() {

              bannerContainer.setVisibility(View.VISIBLE);
            }
          });
    } else if (bannerType.equals("facebook")) {
      // The Audience Network SDK is initialized before the AdView is built and loaded.
      AudienceNetworkAds.initialize(this);
      // Unlike the other lookups, this one passes null, not an empty string, as the placement id
      // when no Facebook banner id is stored.
      AdView adView =
          new AdView(
              LevelsActivity.this,
              facebookBannerPrefs.getString("facebookBanner", null),
              AdSize.BANNER_HEIGHT_50);

      LinearLayout adContainer = findViewById(R.id.banner_container_main_activity);
      adContainer.setVisibility(View.VISIBLE);
      adContainer.addView(adView);
      // A fixed device id is registered with AdSettings before the banner request is sent.
      AdSettings.addTestDevice("c377b922-aa02-4425-a50b-af7a1f1ee1b6");
      adView.loadAd();

    } else if (bannerType.equals("adcolony")) {
      // Declared final so the anonymous listener below can add the received banner view to it.
      final LinearLayout adContainer =
          findViewById(R.id.banner_container_main_activity);
      adContainer.setVisibility(View.VISIBLE);
      l_2 listener =
          new l_2() {
            @Override
            public void a(i2.k_2 banner) {
              adContainer.addView(banner);
            }
          };

      // The stored AdColony banner id and the listener are passed together; the banner view
      // reaches the container only through the listener's override.
      i2.g_2.e(adcolonyBannerPrefs.getString("adcolonyBanner", ""), listener);

    } else if (bannerType.equals("startapp")) {
      /** Startapp SDK */
      Banner startAppBanner = findViewById(R.id.startapp_banner);
      startAppBanner.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.lang_menu, menu);
    // Returning true makes the inflated language menu appear.
    return true;
  }

  /**
   * On Options Item Selected to set intent to activities
   */
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar up arrow closes this screen and returns to the previous one.
      case android.R.id.home:
        finish();
        return true;
      case R.id.options_rate:
        m2.c_2.a_2 dialogBuilder = new m2.c_2.a_2(this);
        dialogBuilder.p = getDrawable(R.drawable.smart_rating);
        dialogBuilder.q = 3.0F;
        dialogBuilder.b = getString(R.string.rate_dialog_title);
        dialogBuilder.l = R.color.black;
        dialogBuilder.c = getString(R.string.rate_dialog_cancel);
        dialogBuilder.d = getString(R.string.rate_dialog_no);
        dialogBuilder.j = R.color.colorPrimaryDark;
        dialogBuilder.k = R.color.grey_500;
        dialogBuilder.f = getString(R.string.rate_dialog_suggest);
        dialogBuilder.i = getString(R.string.rate_dialog_suggestion);
        dialogBuilder.g = getString(R.string.rate_dialog_submit);
        dialogBuilder.h = getString(R.string.rate_form_cancel);
        // The store link uses this app's own package name, so the rating dialog points at its own
        // listing.
        dialogBuilder.e = "http://play.google.com/store/apps/details?id=" + getPackageName();
        dialogBuilder.o = new LevelsRatingFormListener();
        // The builder fields are filled first, and only then is the dialog built and shown.
        dialogBuilder.a().show();
        return true;
      case R.id.options_profile:
        // Profile opens on top of this screen, so Back returns here.
        startActivity(new Intent(LevelsActivity.this, ProfileActivity.class));
        return true;
      case R.id.options_leaderboard:
        startActivity(new Intent(LevelsActivity.this, LeaderboardsActivity.class));
        // Leaderboard replaces this screen, so Back from it does not come back to the level list.
        finish();
        return true;
      default:
        // Items this switch does not handle fall through to AppCompat's default handling.
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * The SDK is initialized, the stored placement id (empty if none) is used, a fixed test device
   * is registered and the ad is loaded. Nothing in this class shows the loaded ad.
   */
  public final void initFacebookInterstitial() {
    AudienceNetworkAds.initialize(LevelsActivity.this);
    facebookInterstitialAd =
        new InterstitialAd(
            LevelsActivity.this,
            facebookInterstitialPrefs.getString("facebookInterstitial", ""));
    AdSettings.addTestDevice("c377b922-aa02-4425-a50b-af7a1f1ee1b6");
    facebookInterstitialAd.loadAd();
  }

  /**
   * A k_2 is built for this activity and receives the stored unit id through d, empty if none. A
   * request from a new x3.e_2.a_2 builder is then passed to b. The id is set before the request is
   * made.
   */
  public final void initAdmobInterstitial() {
    admobInterstitial = new k_2(this);
    admobInterstitial.d(
        admobInterstitialPrefs.getString("admobInterstitial", ""));

    x3.e_2.a_2 interstitialRequest = new x3.e_2.a_2();
    x3.e_2 INTR_REQUEST = interstitialRequest.a();
    admobInterstitial.b(INTR_REQUEST);
  }
}
