/*
 * Click handler on the main screen that opens the categories screen, putting an interstitial ad in
 * front of it according to the "interstitialTypeShared" preference. For "facebook" and "admob", a
 * ready ad is shown and the screen opens from one of its close or error callbacks; without a ready
 * ad the screen opens at once. For "adcolony", an ad is requested by the id stored under
 * "adcolonyInterstitial" and the screen opens from its callbacks. For "startapp", the screen opens
 * and then the ad is shown. Any other value, including a missing preference, makes the click do
 * nothing.
 */
package app.ixriria.handlers;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.Activity.CategoriesActivity;
import com.tortarix.ixriria.Activity.MainActivity;

public final class AllCategoriesClickListener implements View.OnClickListener {

    /**
     * Supplies the preferences, the ad objects and the context for every intent; it is held by
     * reference, so the handler always sees the activity's current ad objects.
     */
    public final MainActivity activity;

    public AllCategoriesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each else-if calls getString again, so the preference is read up to four times on one
        // click.
        if (activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("facebook")) {
            if (activity.facebookInterstitial.isAdLoaded()) {
                // The listener built below reaches the ad only through the loadAd config made
                // after this show() call, so the screen opens only if one of that listener's
                // dismiss or error callbacks fires.
                activity.facebookInterstitial.show();
                InterstitialAdListener adListener = new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Intent intent = new Intent(activity, CategoriesActivity.class);
                        activity.startActivity(intent);
                    }
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Intent intent = new Intent(activity, CategoriesActivity.class);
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

                activity.facebookInterstitial.loadAd(
                        activity.facebookInterstitial.buildLoadAdConfig()
                                .withAdListener(adListener)
                                .build());
                // Runs after the loadAd call above on every click that showed a facebook ad.
                activity.loadFacebookInterstitial();
            } else {
                // No facebook ad is loaded, so the categories screen opens immediately and the
                // click is not lost on this path.
                Intent intent = new Intent(activity, CategoriesActivity.class);
                activity.startActivity(intent);
            }
        } else if (activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("admob")) {
            // Only when a() returns true are e() and then c(...) called; otherwise the else branch
            // opens the screen with no ad.
            if (activity.admobInterstitial.a()) {
                activity.admobInterstitial.e();
                // Of the callbacks passed to c, only b() and c(int) open the categories screen,
                // g() calls e() again, and f, h and o do nothing.
                activity.admobInterstitial.c(new x3.c_2(){
                    @Override
                    public void b() {
                        Intent intent = new Intent(activity, CategoriesActivity.class);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void f() {

                    }

                    @Override
                    public void h() {

                    }

                    @Override
                    public void c(int code) {
                        Intent intent = new Intent(activity, CategoriesActivity.class);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void g() {
                        activity.admobInterstitial.e();
                    }

                    @Override
                    public void o() {

                    }
                });
                activity.loadAdmobInterstitial();
            } else {
                Intent intent = new Intent(activity, CategoriesActivity.class);
                activity.startActivity(intent);
            }
        } else if (activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("adcolony")) {
            // This branch has no readiness check: the screen opens only if b, c or e is called
            // back, and d just calls c() on the object it receives.
            android.support.v4.media.a_2 listener = new android.support.v4.media.a_2() {
                @Override
                public void b() {
                    Intent intent = new Intent(activity, CategoriesActivity.class);
                    activity.startActivity(intent);
                }

                @Override
                public void c() {
                    Intent intent = new Intent(activity, CategoriesActivity.class);
                    activity.startActivity(intent);
                }

                @Override
                public void d(i2.p adError) {
                    adError.c();
                }

                @Override
                public void e() {
                    Intent intent = new Intent(activity, CategoriesActivity.class);
                    activity.startActivity(intent);
                }
            };
            // When nothing is stored under "adcolonyInterstitial", the getString default is passed
            // to f unchanged as the id.
            final String interstitialId = activity.adcolonyInterstitialPrefs.getString("adcolonyInterstitial", "");
            i2.g_2.f(interstitialId, listener, null);

        } else if (activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("startapp")) {
            // The intent is started before showAd, so opening the categories screen never waits on
            // this ad.
            Intent intent = new Intent(activity, CategoriesActivity.class);
            activity.startActivity(intent);
            StartAppAd.showAd(activity);
        }
    }
}
