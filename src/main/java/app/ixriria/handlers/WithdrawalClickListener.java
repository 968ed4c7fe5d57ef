/*
 * Decides what happens when the withdrawal button on the earnings screen is tapped. If the earned
 * amount reaches the minimum, it reads which interstitial type to use from preferences. Every
 * branch ends by opening RequestWithdrawalActivity with the amount and currency as string extras,
 * either at once or from an ad callback. If the amount is too low, it only shows the
 * minimum-withdrawal text as a toast. All screen state comes through the activity held by the
 * given MyEarningsResponseListener.
 */
package app.ixriria.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.Activity.RequestWithdrawalActivity;

public final class WithdrawalClickListener implements View.OnClickListener {

    /**
     * Only its activity field is used; that activity supplies the preferences, the ad objects, the
     * minimum-withdrawal view and the context for starting the next screen.
     */
    public final MyEarningsResponseListener earningsListener;
    /**
     * Compared with minPoints and passed on as text; String.valueOf on a double always includes a
     * decimal part, e.g. 10 becomes "10.0".
     */
    public final double amount;
    public final int minPoints;
    public final String currency;

    public WithdrawalClickListener
            (MyEarningsResponseListener earningsListener, double amount, int minPoints, String currency) {

        this.earningsListener = earningsListener;
        this.amount = amount;
        this.minPoints = minPoints;
        this.currency = currency;
    }

    @Override
    public final void onClick(View v) {

        // minPoints is widened to double before the comparison, so an amount of 9.99 against a
        // minimum of 10 shows the toast, while 10.0 passes.
        if (amount >= minPoints) {

            // A type that is unset or matches none of the four values below leads to no branch, so
            // a tap with enough balance then does nothing.
            String interstitialType = earningsListener.activity.interstitialTypePrefs.getString("interstitialTypeShared", "");

            // Specifying ad type
            if (interstitialType.equals("facebook")) {

                // When no ad is ready, the else branch opens the withdrawal screen at once, so the
                // tap never waits for an ad.
                if (earningsListener.activity.facebookInterstitial.isAdLoaded()) {

                    earningsListener.activity.facebookInterstitial.show();

                    // Listener for interstitial ad
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            Intent intent = new Intent(earningsListener.activity, RequestWithdrawalActivity.class);
                            intent.putExtra("amount", String.valueOf(amount));
                            intent.putExtra("currency", currency);

                            earningsListener.activity.startActivity(intent);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Intent intent = new Intent(earningsListener.activity, RequestWithdrawalActivity.class);
                            intent.putExtra("amount", String.valueOf(amount));
                            intent.putExtra("currency", currency);

                            earningsListener.activity.startActivity(intent);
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

                    // Load interstitial ad
                    earningsListener.activity.facebookInterstitial.loadAd(
                            earningsListener.activity.facebookInterstitial.buildLoadAdConfig()
                                    .withAdListener(interstitialAdListener)
                                    .build());

                    earningsListener.activity.loadFacebookInterstitial();

                } else {
                    Intent intent = new Intent(earningsListener.activity, RequestWithdrawalActivity.class);
                    intent.putExtra("amount", String.valueOf(amount));
                    intent.putExtra("currency", currency);

                    earningsListener.activity.startActivity(intent);
                }
            } else if (interstitialType.equals("admob")) {
                // The "admob" branch uses the boolean from admobInterstitial.a() to choose between
                // the callback path and opening the withdrawal screen immediately.
                if (earningsListener.activity.admobInterstitial.a()) {

                    earningsListener.activity.admobInterstitial.e();

                    // Among this callback's overrides, c(int) and b() open the withdrawal screen,
                    // g() calls e() on the interstitial again, and f(), h() and o() do nothing.
                    earningsListener.activity.admobInterstitial.c(new x3.c_2() {
                        @Override
                        public void f() {

                        }

                        @Override
                        public void h() {

                        }

                        @Override
                        public void o() {

                        }

                        @Override
                        public void c(int code) {
                            Intent intent = new Intent(earningsListener.activity, RequestWithdrawalActivity.class);
                            intent.putExtra("amount", String.valueOf(amount));
                            intent.putExtra("currency", currency);

                            earningsListener.activity.startActivity(intent);
                        }

                        @Override
                        public void b() {
                            Intent intent = new Intent(earningsListener.activity, RequestWithdrawalActivity.class);
                            intent.putExtra("amount", String.valueOf(amount));
                            intent.putExtra("currency", currency);

                            earningsListener.activity.startActivity(intent);
                        }

                        @Override
                        public void g() {
                            earningsListener.activity.admobInterstitial.e();
                        }
                    });

                    earningsListener.activity.loadAdmobInterstitial();

                } else {
                    Intent intent = new Intent(earningsListener.activity, RequestWithdrawalActivity.class);
                    intent.putExtra("amount", String.valueOf(amount));
                    intent.putExtra("currency", currency);

                    earningsListener.activity.startActivity(intent);
                }

            } else if (interstitialType.equals("adcolony")) {
                // The "adcolony" branch builds its callbacks first: e(), c() and b() each open the
                // withdrawal screen, and d calls c() on the object it is given.
                android.support.v4.media.a_2 interstitialListener = new android.support.v4.media.a_2() {
                    @Override
                    public void e() {
                        Intent intent = new Intent(earningsListener.activity, RequestWithdrawalActivity.class);
                        intent.putExtra("amount", String.valueOf(amount));
                        intent.putExtra("currency", currency);

                        earningsListener.activity.startActivity(intent);
                    }

                    @Override
                    public void c() {
                        Intent intent = new Intent(earningsListener.activity, RequestWithdrawalActivity.class);
                        intent.putExtra("amount", String.valueOf(amount));
                        intent.putExtra("currency", currency);

                        earningsListener.activity.startActivity(intent);
                    }

                    @Override
                    public void d(i2.p ad) {
                        ad.c();
                    }

                    @Override
                    public void b() {
                        Intent intent = new Intent(earningsListener.activity, RequestWithdrawalActivity.class);
                        intent.putExtra("amount", String.valueOf(amount));
                        intent.putExtra("currency", currency);

                        earningsListener.activity.startActivity(intent);
                    }
                };

                // The zone id is read from the "adcolonyInterstitial" preference and passed with
                // the callbacks to i2.g_2.f; this branch has no readiness check, so the withdrawal
                // screen opens only from one of those callbacks.
                String adcolonyZoneId = earningsListener.activity.adcolonyInterstitialPrefs.getString("adcolonyInterstitial", "");
                i2.g_2.f(adcolonyZoneId, interstitialListener, null);
            } else if (interstitialType.equals("startapp")) {
                // The "startapp" branch opens the withdrawal screen first and then calls
                // StartAppAd.showAd on the same activity, without waiting on any callback here.
                Intent intent = new Intent(earningsListener.activity, RequestWithdrawalActivity.class);
                intent.putExtra("amount", String.valueOf(amount));
                intent.putExtra("currency", currency);

                earningsListener.activity.startActivity(intent);
                StartAppAd.showAd(earningsListener.activity);
            }

        } else {
            // The toast reuses minWithdrawView's current text, so its message matches whatever
            // minimum the earnings screen displays.
            Toast.makeText(earningsListener.activity,
                    earningsListener.activity.minWithdrawView.getText().toString(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
