/*
 * Shows one category chosen on an earlier screen: its name and image come from the launching
 * intent's extras, and its subcategories are fetched as JSON through Volley and shown in a
 * two-column grid. The response listener and the adapter's item listener are both given this
 * activity, whose fields are public. onCreate also reads ad settings from one SharedPreferences
 * file per setting and, based on the stored bottom banner type, sets up at most one banner. The
 * options menu opens the profile screen, the leaderboard or a rating dialog, and the up arrow
 * closes the screen.
 */
package com.tortarix.ixriria.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import de.hdodenhof.circleimageview.CircleImageView;

import i2.k_2;
import app.ads.core.l_2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import app.adapter.SubcategoryAdapter;
import model.Subcategory;
import app.ixriria.handlers.CategoryRatingFormListener;
import app.ixriria.handlers.CategoryResponseListener;
import app.ixriria.handlers.SubcategoriesErrorListener;
import utils.LocaleUtils;

import x3.g_2;

public class CategoryActivity extends AppCompatActivity {

  //network
  public String domainName;

  //category header
  public TextView categoryNameView;

  //category view
  public CircleImageView categoryImageView;
  /**
   * Starts empty in onCreate, and the adapter is built over this same instance, so any later
   * change to this list is what the grid shows once the adapter is notified.
   */
  public ArrayList<Subcategory> subcategories;
  public SubcategoryAdapter subcategoryAdapter;

  //requests
  public RequestQueue requestQueue;

  //ad settings
  public SharedPreferences adcolonyRewardPrefs;
  public SharedPreferences adcolonyBannerPrefs;
  public SharedPreferences adcolonyInterstitialPrefs;
  public SharedPreferences adcolonyAppIdPrefs;
  public SharedPreferences facebookBannerPrefs;
  public SharedPreferences admobBannerPrefs;

  public g_2 admobBannerView;

  //ads
  public LinearLayout bannerContainer;

  /**
   * Read from the bottomBannerType preference; only "admob", "facebook", "adcolony" or "startapp"
   * set up a banner, and any other value, including the empty default, leaves the banner views as
   * the layout defines them.
   */
  public String bannerType;

  public String selectedSubcategoryId;
  public String selectedSubcategoryImage;
  public String selectedSubcategoryName;

  @Override public final void onCreate(Bundle savedInstanceState) {
    // The locale from R.string.lang is applied before super.onCreate and setContentView, so views
    // inflated below load strings in that language rather than the device's.
    Locale myLocale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
    Configuration config = LocaleUtils.newConfiguration(myLocale);
    config.locale = myLocale;
    getBaseContext().getResources()
            .updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    super.onCreate(savedInstanceState);
    StartAppAd.disableSplash();

    // change the status bar color
    getWindow().setStatusBarColor(getResources().getColor(R.color.accent));

    // set the content //
    setContentView(R.layout.activity_category);

    //setup toolbar

    Toolbar mainToolbar = findViewById(R.id.category_toolbar);

    // The toolbar has to be installed as the support action bar first, or getSupportActionBar()
    // would have nothing to return for the calls that follow.
    setSupportActionBar(mainToolbar);

    // Objects.requireNonNull throws NullPointerException at once if getSupportActionBar() returns
    // null, instead of failing later at setDisplayShowHomeEnabled or setTitle.
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

    getSupportActionBar().setDisplayShowHomeEnabled(true);

    getSupportActionBar().setTitle(getString(R.string.single_category));

    domainName = getString(R.string.domain_name); //Set the domain name

    // One queue per activity instance, used for the subcategory request below.
    requestQueue = Volley.newRequestQueue(this);

    //setup the category
    categoryNameView = findViewById(R.id.category_name);
    categoryImageView = findViewById(R.id.single_category_image);

    //set the properties
    categoryNameView.setText(getIntent().getStringExtra("categoryName"));

    // The URL is the domain, then /uploads/categories/, then the categoryImage extra; for example,
    // domain D and extra a.png load D/uploads/categories/a.png, and a missing extra puts the text
    // null into the path.
    RequestCreator req = Picasso.get().load(domainName + "/uploads/categories/" + getIntent().getStringExtra("categoryImage"));
    // fit() sizes the image to the view's measured bounds, so the load waits for layout, and
    // centerCrop then fills the view without stretching.
    req.fit();
    req.centerCrop();
    req.into(categoryImageView, null);

    //ad network settings
    adcolonyBannerPrefs = getSharedPreferences("adcolonyBanner", Context.MODE_PRIVATE);
    adcolonyInterstitialPrefs =
            getSharedPreferences("adcolonyInterstitial", Context.MODE_PRIVATE);
    adcolonyAppIdPrefs = getSharedPreferences("adcolonyAppId", Context.MODE_PRIVATE);
    adcolonyRewardPrefs = getSharedPreferences("adcolonyReward", Context.MODE_PRIVATE);
    getSharedPreferences("startappAppId", Context.MODE_PRIVATE);
    SharedPreferences admobAppIdPrefs = getSharedPreferences("admobAppId", Context.MODE_PRIVATE);

    // The saved admob app id, or an empty string if none was saved, goes to x3.n_2.a before any
    // banner view is created further down.
    x3.n_2.a(this, admobAppIdPrefs.getString("admobAppId", ""));
    admobBannerPrefs = getSharedPreferences("admobBanner", Context.MODE_PRIVATE);
    SharedPreferences bottomBannerTypePrefs = getSharedPreferences("bottomBannerType", Context.MODE_PRIVATE);
    String adcolonyBanner = adcolonyBannerPrefs.getString("adcolonyBanner", "");
    String adcolonyInterstitial = adcolonyInterstitialPrefs.getString("adcolonyInterstitial", "");
    String adcolonyReward = adcolonyRewardPrefs.getString("adcolonyReward", "");
    String adcolonyAppId = adcolonyAppIdPrefs.getString("adcolonyAppId", "");
    // The adcolony app id is passed to i2.g_2.c here, ahead of the adcolony banner branch that
    // later calls i2.g_2.e.
    i2.g_2.c(this, adcolonyAppId);

    RecyclerView recyclerView = findViewById(R.id.subcategories_recycler);

    //set up the recycler
    subcategories = new ArrayList<>();

    subcategoryAdapter = new SubcategoryAdapter(this, subcategories);
    recyclerView.setAdapter(subcategoryAdapter);
    // Two columns, so five subcategories fill three rows, with one item in the last row.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

    // Builds the path /api/categories/{categoryId}/subcategories under the domain; the
    // three-argument JsonObjectRequest sends a GET with no body.
    JsonObjectRequest subcategoryRequest = new JsonObjectRequest(
            domainName + "/api/categories/" + getIntent().getStringExtra("categoryId") + "/subcategories",
            new CategoryResponseListener(this), new SubcategoriesErrorListener());
    // Volley delivers its response on the main thread after onCreate returns, so the item listener
    // set on the next line is already in place when results arrive.
    requestQueue.add(subcategoryRequest);

    subcategoryAdapter.listener = new CategoryActivityListener(this);

    bannerType = bottomBannerTypePrefs.getString("bottomBannerType", "");

    facebookBannerPrefs = getSharedPreferences("facebookBanner", Context.MODE_PRIVATE);

    // Puts the banner view into the container, centres it and loads it with a request made from a
    // fresh builder; the container is shown both right away and again in the listener's g
    // callback.
    if (bannerType.equals("admob")) {
      admobBannerPrefs = getSharedPreferences("admobBanner", Context.MODE_PRIVATE);

      bannerContainer = findViewById(R.id.banner_container_main_activity);
      bannerContainer.setVisibility(LinearLayout.VISIBLE);

      admobBannerView = new g_2(this);
      admobBannerView.setAdUnitId(admobBannerPrefs.getString("admobBanner", ""));
      admobBannerView.setAdSize(x3.f.g);

      bannerContainer.addView(admobBannerView);

      bannerContainer.setGravity(Gravity.CENTER_HORIZONTAL);

      x3.e_2.a_2 builder = new x3.e_2.a_2();
      x3.e_2 request = new x3.e_2(builder);
      admobBannerView.a(request);

      admobBannerView.setAdListener(new x3.c_2() {
        @Override
        public final void g() {
          bannerContainer.setVisibility(View.VISIBLE);
        }
      });
    } else if (bannerType.equals("facebook")) {
      // The SDK is initialized only when this branch is taken; unlike the other ids, a missing
      // placement id here defaults to null rather than an empty string.
      AudienceNetworkAds.initialize(this);
      AdView adView = new AdView(this,
              facebookBannerPrefs.getString("facebookBanner", null),
              AdSize.BANNER_HEIGHT_50);

      LinearLayout adContainer = findViewById(R.id.banner_container_main_activity);
      adContainer.setVisibility(View.VISIBLE);
      adContainer.addView(adView);
      AdSettings.addTestDevice("c377b922-aa02-4425-a50b-af7a1f1ee1b6");
      adView.loadAd();
    } else if (bannerType.equals("adcolony")) {
      // The container is shown at once, but the ad view is only added when i2.g_2.e passes it to
      // listener.a; adContainer is never reassigned, so the anonymous class can capture it.
      LinearLayout adContainer = findViewById(R.id.banner_container_main_activity);
      adContainer.setVisibility(View.VISIBLE);
      l_2 listener = new l_2() {
        @Override
        public final void a(k_2 ad) {
          adContainer.addView(ad);
        }
      };
      i2.g_2.e(adcolonyBanner, listener);
    } else if (bannerType.equals("startapp")) {
      // This banner is already in the layout, so this branch only makes it visible.
      Banner banner = findViewById(R.id.startapp_banner);
      banner.setVisibility(View.VISIBLE);
    }
  }

  @Override public final boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.lang_menu, menu);
    // Returning true makes the inflated menu appear.
    return true;
  }

  @Override public final boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Handled items return true to end dispatch, and any other id falls through to the superclass.
    switch (id) {
      case R.id.options_profile:
        startActivity(new Intent(CategoryActivity.this, ProfileActivity.class));
        return true;
      case R.id.options_leaderboard:
        startActivity(new Intent(CategoryActivity.this, LeaderboardsActivity.class));
        // Unlike the profile item, this also finishes the current screen, so pressing back from
        // the leaderboard does not come back here.
        finish();
        return true;
      case R.id.options_rate:
        // The builder's fields are filled with resources and a listener before a() builds the
        // dialog; the store page is built from getPackageName(), so it follows the installed
        // application id.
        m2.c_2.a_2 ratingDialogBuilder = new m2.c_2.a_2(this);
        ratingDialogBuilder.p = this.getDrawable(R.drawable.smart_rating);
        ratingDialogBuilder.q = 3;
        ratingDialogBuilder.b = this.getString(R.string.rate_dialog_title);
        ratingDialogBuilder.l = R.color.black;
        ratingDialogBuilder.c = this.getString(R.string.rate_dialog_cancel);
        ratingDialogBuilder.d = this.getString(R.string.rate_dialog_no);
        ratingDialogBuilder.j = R.color.colorPrimaryDark;
        ratingDialogBuilder.k = R.color.grey_500;
        ratingDialogBuilder.f = this.getString(R.string.rate_dialog_suggest);
        ratingDialogBuilder.i = this.getString(R.string.rate_dialog_suggestion);

        ratingDialogBuilder.g = this.getString(R.string.rate_dialog_submit);
        ratingDialogBuilder.h = this.getString(R.string.rate_form_cancel);
        ratingDialogBuilder.e = "http://play.google.com/store/apps/details?id=" + getPackageName();
        ratingDialogBuilder.o = new CategoryRatingFormListener();

        m2.c_2 dialog = ratingDialogBuilder.a();
        dialog.show();
        return true;
      // The up arrow enabled in onCreate arrives with this id and just finishes the activity.
      case android.R.id.home:
        finish();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }
}
