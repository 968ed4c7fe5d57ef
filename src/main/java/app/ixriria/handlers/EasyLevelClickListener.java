/*
 * Click handler for the easy level on the levels screen. It copies the category id and name from
 * the launching intent into the activity, sets the level to "easy", and opens the sets screen with
 * those three values as extras. The "interstitialTypeShared" preference picks the ad path in front
 * of that screen. Ready "facebook" or "admob" ads open it from their close or error callbacks, and
 * "adcolony" opens it from its request callbacks. "startapp" opens it and then shows the ad, and
 * any other value opens nothing once the fields are set.
 */
package app.ixriria.handlers;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.Activity.LevelsActivity;
import com.tortarix.ixriria.Activity.SetsActivity;

public final class EasyLevelClickListener implements View.OnClickListener
{
	/**
	 * Holds the shared selection fields. The ad callbacks read them when they fire, not when the
	 * click happened, so any change to these fields between the click and the callback shows up in
	 * the extras.
	 */
	public final LevelsActivity activity;

	@Override
	public void onClick(View viewObject)
	{
		// Both values come from the "categoryId" and "categoryName" extras of the intent that
		// started the activity. If either extra is absent, getStringExtra returns null and that
		// null is passed on as an extra.
		this.activity.selectedSubcategoryId = this.activity.getIntent().getStringExtra("categoryId");
		this.activity.selectedSubcategoryName = this.activity.getIntent().getStringExtra("categoryName");
		// Set before any branch, so even a preference value that opens nothing leaves all three
		// fields updated.
		this.activity.selectedLevel = "easy";

		if (this.activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("facebook")) {
			// Without a loaded ad, the else branch opens the sets screen at once.
			if (this.activity.facebookInterstitialAd.isAdLoaded()) {
				this.activity.facebookInterstitialAd.show();

				// Of this listener's callbacks, only dismissal and error open the sets screen; it
				// reaches the ad only through the loadAd config below, which is built after
				// show().
				final InterstitialAdListener showAdsListener = new InterstitialAdListener()
				{
					@Override
					public void onAdClicked(Ad ad) {

					}

					@Override
					public void onAdLoaded(Ad ad) {
					}

					@Override
					public void onLoggingImpression(Ad ad) {

					}

					@Override
					public void onInterstitialDisplayed(Ad ad) {

					}

					@Override
					public void onInterstitialDismissed(Ad ad) {
						Intent completeQuizPage2 = new Intent(activity, SetsActivity.class);
						completeQuizPage2.putExtra("subcategoryId", activity.selectedSubcategoryId);
						completeQuizPage2.putExtra("subcategoryName", activity.selectedSubcategoryName);
						completeQuizPage2.putExtra("level", activity.selectedLevel);
						activity.startActivity(completeQuizPage2);
					}

					@Override
					public void onError(Ad ad, AdError adError) {
						Intent completeQuizPage2 = new Intent(activity, SetsActivity.class);
						completeQuizPage2.putExtra("subcategoryId", activity.selectedSubcategoryId);
						completeQuizPage2.putExtra("subcategoryName", activity.selectedSubcategoryName);
						completeQuizPage2.putExtra("level", activity.selectedLevel);
						activity.startActivity(completeQuizPage2);
					}
				};

				this.activity.facebookInterstitialAd.loadAd(
					this.activity.facebookInterstitialAd.buildLoadAdConfig().withAdListener(showAdsListener).build()
				);
				
				// Runs right after the loadAd above, on every click that showed a facebook ad.
				activity.initFacebookInterstitial();
			} else {
				Intent completeQuizPage2 = new Intent(this.activity, SetsActivity.class);
				completeQuizPage2.putExtra("subcategoryId", this.activity.selectedSubcategoryId);
				completeQuizPage2.putExtra("subcategoryName", this.activity.selectedSubcategoryName);
				completeQuizPage2.putExtra("level", this.activity.selectedLevel);
				this.activity.startActivity(completeQuizPage2);
			}
		} else if (this.activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("admob")) {
			// When a() returns false, the else branch opens the sets screen with no ad.
			if (this.activity.admobInterstitial.a()) {
				this.activity.admobInterstitial.e();

				// b() and c(int) open the sets screen, g() calls e() again, and f, h and o do
				// nothing.
				x3.c_2 interstitialListener = new x3.c_2()
				{
					@Override
					public void b() {
						Intent completeQuizPage2 = new Intent(activity, SetsActivity.class);
						completeQuizPage2.putExtra("subcategoryId", activity.selectedSubcategoryId);
						completeQuizPage2.putExtra("subcategoryName", activity.selectedSubcategoryName);
						completeQuizPage2.putExtra("level", activity.selectedLevel);
						activity.startActivity(completeQuizPage2);
					}

					@Override
					public void c(int errorCode) {
						Intent completeQuizPage2 = new Intent(activity, SetsActivity.class);
						completeQuizPage2.putExtra("subcategoryId", activity.selectedSubcategoryId);
						completeQuizPage2.putExtra("subcategoryName", activity.selectedSubcategoryName);
						completeQuizPage2.putExtra("level", activity.selectedLevel);
						activity.startActivity(completeQuizPage2);
					}

					@Override
					public void f() {

					}

					@Override
					public void g() {
						activity.admobInterstitial.e();
					}

					@Override
					public void h() {

					}

					@Override
					public void o() {

					}
				};

				// The listener is passed to c only after e() was called, and then
				// initAdmobInterstitial runs on the activity.
				this.activity.admobInterstitial.c(interstitialListener);
				activity.initAdmobInterstitial();
			} else {
				Intent completeQuizPage2 = new Intent(this.activity, SetsActivity.class);
				completeQuizPage2.putExtra("subcategoryId", this.activity.selectedSubcategoryId);
				completeQuizPage2.putExtra("subcategoryName", this.activity.selectedSubcategoryName);
				completeQuizPage2.putExtra("level", this.activity.selectedLevel);
				this.activity.startActivity(completeQuizPage2);
			}
		} else if (this.activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("adcolony")) {
			// This branch has no readiness check: the sets screen opens only when b, c or e is
			// called back, and d just calls c() on the object it receives.
			final android.support.v4.media.a_2 interstitialListener = new android.support.v4.media.a_2()
			{
				@Override
				public void b() {
					Intent completeQuizPage2 = new Intent(activity, SetsActivity.class);
					completeQuizPage2.putExtra("subcategoryId", activity.selectedSubcategoryId);
					completeQuizPage2.putExtra("subcategoryName", activity.selectedSubcategoryName);
					completeQuizPage2.putExtra("level", activity.selectedLevel);
					activity.startActivity(completeQuizPage2);
				}

				@Override
				public void c() {
					Intent completeQuizPage2 = new Intent(activity, SetsActivity.class);
					completeQuizPage2.putExtra("subcategoryId", activity.selectedSubcategoryId);
					completeQuizPage2.putExtra("subcategoryName", activity.selectedSubcategoryName);
					completeQuizPage2.putExtra("level", activity.selectedLevel);
					activity.startActivity(completeQuizPage2);
				}

				@Override
				public void d(i2.p videoData) {
					videoData.c();
				}

				@Override
				public void e() {
					Intent completeQuizPage2 = new Intent(activity, SetsActivity.class);
					completeQuizPage2.putExtra("subcategoryId", activity.selectedSubcategoryId);
					completeQuizPage2.putExtra("subcategoryName", activity.selectedSubcategoryName);
					completeQuizPage2.putExtra("level", activity.selectedLevel);
					activity.startActivity(completeQuizPage2);
				}
			};

			// When "adcolonyInterstitial" is not stored, getString returns its default and that
			// value goes to f as the id.
			final String defaultAdId = this.activity.adcolonyInterstitialPrefs.getString("adcolonyInterstitial", "");

			i2.g_2.f(
				defaultAdId, interstitialListener, null
			);
		} else if (this.activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("startapp")) {
			// Started before showAd, so opening the sets screen never depends on the ad.
			final Intent completeQuizPage2 = new Intent(this.activity, SetsActivity.class);
			completeQuizPage2.putExtra("subcategoryId", this.activity.selectedSubcategoryId);
			completeQuizPage2.putExtra("subcategoryName", this.activity.selectedSubcategoryName);
			completeQuizPage2.putExtra("level", this.activity.selectedLevel);
			this.activity.startActivity(completeQuizPage2);
			StartAppAd.showAd(this.activity);
		}
	}

	/**
	 * Takes the levels activity whose selection fields and ad objects every click reads and
	 * writes.
	 */
	public EasyLevelClickListener(LevelsActivity activity) {
		super();
		this.activity = activity;
	}
}
