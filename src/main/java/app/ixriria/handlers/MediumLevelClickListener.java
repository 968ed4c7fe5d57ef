/*
 * Handles a tap on the medium level. It copies the category id and name from LevelsActivity's
 * launching intent into the activity's selection fields, sets the level to "medium", and picks an
 * interstitial path by the "interstitialTypeShared" preference. Every navigating path starts
 * SetsActivity with subcategoryId, subcategoryName and level, either immediately or from an ad
 * callback. Callbacks take the three fields from the activity when they fire, not when the tap
 * happened, so they send whatever was last written there. A preference value outside facebook,
 * admob, adcolony and startapp, including the "" default, opens nothing.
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

public final class MediumLevelClickListener implements View.OnClickListener {
    /**
     * The screen this listener works on. It supplies the intent, both preference stores and the ad
     * objects, and it stores the selection that every callback forwards.
     */
    public final LevelsActivity activity;

    public MediumLevelClickListener(LevelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The intent extra "categoryId" goes into selectedSubcategoryId and "categoryName" goes
        // into selectedSubcategoryName. SetsActivity receives them back as "subcategoryId" and
        // "subcategoryName".
        activity.selectedSubcategoryId = activity.getIntent().getStringExtra("categoryId");
        activity.selectedSubcategoryName = activity.getIntent().getStringExtra("categoryName");
        // The level string "medium" is carried in selectedLevel and sent to SetsActivity as
        // "level".
        activity.selectedLevel = "medium";
        // The "" default makes a missing key compare unequal instead of calling equals on null.
        if (activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("facebook")) {
            // Facebook path: a loaded ad is shown before moving on; with no loaded ad, the else
            // branch navigates directly.
            if (activity.facebookInterstitialAd.isAdLoaded()) {
                activity.facebookInterstitialAd.show();
                // onInterstitialDismissed and onError create the same intent, so dismissal and
                // failure both end on SetsActivity with identical extras.
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Intent intent = new Intent(activity, SetsActivity.class);
                        intent.putExtra("subcategoryId", activity.selectedSubcategoryId);
                        intent.putExtra("subcategoryName", activity.selectedSubcategoryName);
                        intent.putExtra("level", activity.selectedLevel);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Intent intent = new Intent(activity, SetsActivity.class);
                        intent.putExtra("subcategoryId", activity.selectedSubcategoryId);
                        intent.putExtra("subcategoryName", activity.selectedSubcategoryName);
                        intent.putExtra("level", activity.selectedLevel);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                // This load carries the listener above. In this branch, only its dismissed and
                // error callbacks open SetsActivity; onAdLoaded does nothing.
                activity.facebookInterstitialAd.loadAd(
                        activity.facebookInterstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
                // Called immediately after loadAd returns, in the same click, without waiting on
                // any callback.
                activity.initFacebookInterstitial();
            }else {
                // No loaded ad: SetsActivity opens at once with the stored selection, and nothing
                // is shown or loaded on this path.
                Intent intent = new Intent(activity, SetsActivity.class);
                intent.putExtra("subcategoryId", activity.selectedSubcategoryId);
                intent.putExtra("subcategoryName", activity.selectedSubcategoryName);
                intent.putExtra("level", activity.selectedLevel);
                activity.startActivity(intent);
            }
        }
        else if (activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("admob")) {
            // AdMob path: when a() is true, the code calls e(), passes a listener to c() and then
            // calls initAdmobInterstitial; when it is false, SetsActivity opens at once.
            if (activity.admobInterstitial.a()) {
                activity.admobInterstitial.e();
                activity.admobInterstitial.c(new x3.c_2() {
                    @Override
                    public void f() {

                    }

                    @Override
                    public void g() {
                        // g() calls e() again on the same interstitial and opens no screen.
                        activity.admobInterstitial.e();
                    }

                    @Override
                    public void h() {

                    }

                    // b() and c(int) each launch SetsActivity with the stored selection; c ignores
                    // its int, and f, h and o are empty.
                    @Override
                    public void b() {
                        Intent intent = new Intent(activity, SetsActivity.class);
                        intent.putExtra("subcategoryId", activity.selectedSubcategoryId);
                        intent.putExtra("subcategoryName", activity.selectedSubcategoryName);
                        intent.putExtra("level", activity.selectedLevel);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void o() {

                    }

                    @Override
                    public void c(int i) {
                        Intent intent = new Intent(activity, SetsActivity.class);
                        intent.putExtra("subcategoryId", activity.selectedSubcategoryId);
                        intent.putExtra("subcategoryName", activity.selectedSubcategoryName);
                        intent.putExtra("level", activity.selectedLevel);
                        activity.startActivity(intent);
                    }
                });
                // Runs right after the listener reaches c(), as part of the click rather than from
                // a callback.
                activity.initAdmobInterstitial();
            }else {
                Intent intent = new Intent(activity, SetsActivity.class);
                intent.putExtra("subcategoryId", activity.selectedSubcategoryId);
                intent.putExtra("subcategoryName", activity.selectedSubcategoryName);
                intent.putExtra("level", activity.selectedLevel);
                activity.startActivity(intent);
            }
        }
        else if (activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("adcolony")) {
            // AdColony path: the request goes out with no check beforehand, and only this
            // listener's b, c or e navigate, each building the same intent.
            android.support.v4.media.a_2 adColonyListener = new android.support.v4.media.a_2() {
                @Override
                public void b() {
                    Intent intent = new Intent(activity, SetsActivity.class);
                    intent.putExtra("subcategoryId", activity.selectedSubcategoryId);
                    intent.putExtra("subcategoryName", activity.selectedSubcategoryName);
                    intent.putExtra("level", activity.selectedLevel);
                    activity.startActivity(intent);
                }

                @Override
                public void c() {
                    Intent intent = new Intent(activity, SetsActivity.class);
                    intent.putExtra("subcategoryId", activity.selectedSubcategoryId);
                    intent.putExtra("subcategoryName", activity.selectedSubcategoryName);
                    intent.putExtra("level", activity.selectedLevel);
                    activity.startActivity(intent);
                }

                @Override
                public void e() {
                    Intent intent = new Intent(activity, SetsActivity.class);
                    intent.putExtra("subcategoryId", activity.selectedSubcategoryId);
                    intent.putExtra("subcategoryName", activity.selectedSubcategoryName);
                    intent.putExtra("level", activity.selectedLevel);
                    activity.startActivity(intent);
                }

                @Override
                public void d(i2.p interstitial) {
                    // d gets an i2.p object and calls its c(); it opens no screen.
                    interstitial.c();
                }
            };
            // The zone id comes from a separate preference store under "adcolonyInterstitial"; an
            // absent key yields "", which is still passed.
            String adcolonyZoneId = activity.adcolonyInterstitialPrefs.getString("adcolonyInterstitial", "");
            // The third argument is null and no result is used, so this click reaches SetsActivity
            // only via the listener.
            i2.g_2.f(adcolonyZoneId, adColonyListener, null);
        }
        else if (activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("startapp")) {
            // StartApp path: navigation is started before showAd, so it does not depend on any ad
            // callback.
            Intent intent = new Intent(activity, SetsActivity.class);
            intent.putExtra("subcategoryId", activity.selectedSubcategoryId);
            intent.putExtra("subcategoryName", activity.selectedSubcategoryName);
            intent.putExtra("level", activity.selectedLevel);
            activity.startActivity(intent);
            StartAppAd.showAd(activity);
        }
    }
}
