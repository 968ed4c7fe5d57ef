/*
 * Lists the current user's withdrawals and shows at most one bottom banner, chosen by a stored
 * setting. onCreate applies the locale from R.string.lang and sets up the toolbar. It then binds
 * an empty list to a one-column RecyclerView and queues a JSON request for the user's withdrawals,
 * sending the response and the error to separate handler classes. Next it reads ids from several
 * SharedPreferences files, passes stored app ids to calls in other classes, and picks a banner
 * branch from the bottomBannerType value. The options menu adds rating, profile and leaderboard
 * actions next to the toolbar's up arrow.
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

import utils.LocaleUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WithdrawalAdapter;
import app.ixriria.handlers.WithdrawalsErrorListener;
import app.ixriria.handlers.WithdrawalsRatingFormListener;
import app.ixriria.handlers.WithdrawalsResponseHandler;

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

import model.WithdrawalEntry;

import i2.k_2;
import app.ads.core.l_2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import x3.g_2;

public class WithdrawalsActivity extends AppCompatActivity {
	/**
	 * The same list object is handed to WithdrawalAdapter in onCreate. It starts empty, so the
	 * screen shows no entries until entries are added to it.
	 */
	public ArrayList<WithdrawalEntry> withdrawalList;
	public RequestQueue requestQueue;
	public RecyclerView recyclerView;
	public SharedPreferences facebookBannerPrefs;
	/**
	 * Read from the "userId" preferences file, and an empty string when none is stored.
	 */
	public String userId;
	public TextView emptyText;
	public ImageView emptyImage;
	public LinearLayout bannerContainer;
	public SharedPreferences adcolonyBannerPrefs;
	public SharedPreferences adcolonyInterstitialPrefs;
	public SharedPreferences adcolonyAppIdPrefs;
	public SharedPreferences adcolonyRewardPrefs;
	public SharedPreferences admobBannerPrefs;
	public g_2 adView;
	/**
	 * The values "admob", "facebook", "adcolony" and "startapp" each select a banner branch. Any
	 * other value, including the empty default, shows no banner.
	 */
	public String bottomBannerType;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		Locale locale = new Locale(this.getApplicationContext().getResources().getString(R.string.lang));
		Configuration config = LocaleUtils.newConfiguration(locale);
		config.locale = locale;
		this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());
		super.onCreate(savedInstanceState);

		StartAppAd.disableSplash();
		getWindow().setStatusBarColor(getResources().getColor(R.color.accent));

		setContentView(R.layout.activity_withdrawals);

		Toolbar toolbar = findViewById(R.id.toolbar_withdrawals);
		setSupportActionBar(toolbar);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.withdrawal_toolbar));

		SharedPreferences userIdPrefs = getSharedPreferences("userId", MODE_PRIVATE);
		userId = userIdPrefs.getString("userId", "");
		requestQueue = Volley.newRequestQueue(this);
		emptyText = findViewById(R.id.withdrawal_empty);
		facebookBannerPrefs = getSharedPreferences("facebookBanner", MODE_PRIVATE);
		emptyImage = findViewById(R.id.empty_image);

		// Recyclerview
		recyclerView = findViewById(R.id.withdrawals_recycler);
		withdrawalList = new ArrayList<>();
		adapter = new WithdrawalAdapter(this, withdrawalList);

		recyclerView.setAdapter(adapter);
		// Tells the RecyclerView that adapter content changes do not alter its own size, so it can
		// skip relayout of itself on updates.
		recyclerView.setHasFixedSize(true);

		// A span count of 1 makes the grid a single column, one entry per row.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
		recyclerView.setLayoutManager(layoutManager);

		// For example, a domain_name of D and userId 42 give D/api/players/42/withdrawals. An
		// empty userId yields D/api/players//withdrawals.
		String url = getResources().getString(R.string.domain_name) + "/api/players/" + userId + "/withdrawals";
		// The response handler is given this activity, and failures go to WithdrawalsErrorListener
		// instead.
		JsonObjectRequest withdrawalsRequest = new JsonObjectRequest(url ,new WithdrawalsResponseHandler(this) , new WithdrawalsErrorListener());

		// Adding the request to the queue sends it asynchronously, so the ad setup below runs
		// without waiting for the reply.
		requestQueue.add(withdrawalsRequest);

		// adcolony initialization block

		adcolonyBannerPrefs = getSharedPreferences("adcolonyBanner", MODE_PRIVATE);
		adcolonyInterstitialPrefs = getSharedPreferences("adcolonyInterstitial", MODE_PRIVATE);
		adcolonyAppIdPrefs = getSharedPreferences("adcolonyAppId", MODE_PRIVATE);
		adcolonyRewardPrefs = getSharedPreferences("adcolonyReward", MODE_PRIVATE);

		// startapp initialization block

		SharedPreferences startappAppIdPrefs = getSharedPreferences("startappAppId", MODE_PRIVATE);

		//admob initialization block

		SharedPreferences admobAppIdPrefs = getSharedPreferences("admobAppId", MODE_PRIVATE);
		String admobAppId = admobAppIdPrefs.getString("admobAppId", "");

		// The id read from the "admobAppId" file, which is empty if nothing is stored, is passed
		// on before any banner view is created.
		x3.n_2.a(this, admobAppId);

		admobBannerPrefs = getSharedPreferences("admobBanner", MODE_PRIVATE);

		SharedPreferences bottomBannerPrefs = getSharedPreferences("bottomBannerType", MODE_PRIVATE);

		//adcolony
		String adcolonyBannerId = adcolonyBannerPrefs.getString("adcolonyBanner", "");
		String adcolonyInterstitialId = adcolonyInterstitialPrefs.getString("adcolonyInterstitial", "");
		String adcolonyRewardId = adcolonyRewardPrefs.getString("adcolonyReward", "");
		String adcolonyAppIdValue = adcolonyAppIdPrefs.getString("adcolonyAppId", "");

		i2.g_2.c(this, adcolonyAppIdValue);

		bottomBannerType = bottomBannerPrefs.getString("bottomBannerType", "");
		// equals is called on the stored value, which is never null here because its default is an
		// empty string.
		if (bottomBannerType.equals("admob")) {
			admobBannerPrefs = getSharedPreferences("admobBanner", MODE_PRIVATE);

			bannerContainer = findViewById(R.id.banner_container_main_activity);

			bannerContainer.setVisibility(View.VISIBLE);

			// The view is built in code, given the id read from the "admobBanner" file and the
			// size x3.f.g, and added to the container. A request made from a default builder is
			// then passed to its a method.
			adView = new g_2(this);
			String admobBannerId = admobBannerPrefs.getString("admobBanner", "");
			adView.setAdUnitId(admobBannerId);

			adView.setAdSize(x3.f.g);

			bannerContainer.addView(adView);
			bannerContainer.setGravity(Gravity.CENTER_HORIZONTAL);


			x3.e_2.a_2 builder = new x3.e_2.a_2();
			x3.e_2 adRequest = new x3.e_2(builder);

			adView.a(adRequest);

			// The listener is attached after adView.a(adRequest), and its g callback makes the
			// container visible, although the container was already set visible above.
			adView.setAdListener(new x3.c_2() {
				@Override
				public final void g() {
					bannerContainer.setVisibility(View.VISIBLE);
				}
			});

		} else if (bottomBannerType.equals("facebook")) {
			AudienceNetworkAds.initialize(WithdrawalsActivity.this);
			// Unlike the other ids, this one defaults to null when nothing is saved.
			final String facebookBannerId = facebookBannerPrefs.getString("facebookBanner", null);
			final AdView facebookBannerView = new AdView(this, facebookBannerId, AdSize.BANNER_HEIGHT_50);

			// The three branches that build a view in code all use banner_container_main_activity,
			// and only one branch runs, so the container holds at most one of them.
			LinearLayout adContainer = findViewById(R.id.banner_container_main_activity);
			adContainer.setVisibility(View.VISIBLE);
			adContainer.addView(facebookBannerView);
			AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

			facebookBannerView.loadAd();
		} else if (bottomBannerType.equals("adcolony")) {
			final LinearLayout container = findViewById(R.id.banner_container_main_activity);
			container.setVisibility(View.VISIBLE);
			// The container is shown at once but stays empty until the listener's a callback adds
			// the view passed to it.
			l_2 listener = new l_2() {
				@Override
				public final void a(k_2 ad) {
					container.addView(ad);
				}
			};
			i2.g_2.e(adcolonyBannerId, listener);
		} else if (bottomBannerType.equals("startapp")) {
			// This banner already sits in the layout, so this branch only makes it visible instead
			// of adding a view.
			Banner banner=findViewById(R.id.startapp_banner);
			banner.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the inflated lang_menu appear in the toolbar.
		getMenuInflater().inflate(R.menu.lang_menu, menu);
		return true;
	}


	public WithdrawalAdapter adapter;

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Each handled id returns true to mark the event consumed, and any other id falls through
		// to the default handling.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			case R.id.options_rate: {
				// The builder's fields are set from a drawable, the number 3, color ids and string
				// resources, plus a store URL built from the package name. Then a() is called and
				// show() is called on its result.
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
				builder.e = "http://play.google.com/store/apps/details?id=" + getPackageName();
				builder.o = new WithdrawalsRatingFormListener();
				builder.a().show();
				return true;
			}
			case R.id.options_profile:
				// Profile and leaderboard only start their screens without finishing this one, so
				// pressing back returns here.
				Intent intent = new Intent(this,ProfileActivity.class);
				startActivity(intent);
				return true;

			case R.id.options_leaderboard:
				Intent leaderIntent = new Intent(WithdrawalsActivity.this,LeaderboardsActivity.class);
				startActivity(leaderIntent);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
