/*
 * Decides from the server's list of withdrawal options whether the user may withdraw, and how to
 * reach the withdrawal screen. For each option it divides the user's stored points by
 * conversion_rate and compares the result with min_points_to_withdraw. When the minimum is met,
 * the stored interstitial type picks an ad path. Where an ad is involved, the converted amount and
 * currency go to WithdrawalAdListener, WithdrawalInterstitialCallback or
 * WithdrawalAdColonyCallback. Otherwise RequestWithdrawalActivity is started here with them. Below
 * the minimum it shows a toast naming the minimum.
 */
package app.ixriria.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.Activity.ProfileActivity;
import com.tortarix.ixriria.Activity.RequestWithdrawalActivity;
import com.tortarix.ixriria.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileWithdrawalHandler implements Response.Listener<JSONObject>
{
	public final ProfileActivity activity;

	@Override
	public void onResponse(JSONObject response)
	{
		try {
			final JSONArray jsonArray = response.getJSONArray("data");

			// Each option is handled on its own, so a response with several options can open the
			// screen or show a toast once per option.
			for (int i = 0; i < jsonArray.length(); i++) {
				final JSONObject jsonObject = jsonArray.getJSONObject(i);
				final double conversionRate = jsonObject.getDouble("conversion_rate");
				final int minPointsToWithdraw = jsonObject.getInt("min_points_to_withdraw");
				final String currency = jsonObject.getString("currency");
				// The stored points must parse as a double. For example, 5000 points at
				// conversion_rate 1000 gives 5.0, which passes a minimum of 5 but not 10.
				final double totalConversion = Double.parseDouble(this.activity.pointsPrefs.getString("userActualPoints", "")) / conversionRate;

				if (totalConversion >= minPointsToWithdraw) {
					// The type is read again from preferences for every branch; an empty or
					// unknown value matches no branch, and nothing happens for that option.
					if (this.activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("facebook")) {
						if (this.activity.facebookInterstitialAd.isAdLoaded()) {
							this.activity.facebookInterstitialAd.show();

							// In this branch no intent is started here; the amount and currency
							// reach the withdrawal step only through this listener.
							final WithdrawalAdListener showAdsListener = new WithdrawalAdListener(this, totalConversion, currency);
							this.activity.facebookInterstitialAd.loadAd(
								this.activity.facebookInterstitialAd.buildLoadAdConfig().withAdListener(showAdsListener).build()
							);

							this.activity.loadFacebookInterstitial();
						} else {
							// Without a loaded ad the screen opens at once. The amount is sent as
							// String.valueOf text, so 5.0 becomes "5.0".
							final Intent withdrawalIntent = new Intent(this.activity, RequestWithdrawalActivity.class);
							withdrawalIntent.putExtra("amount", String.valueOf(totalConversion));
							withdrawalIntent.putExtra("currency", currency);
							this.activity.startActivity(withdrawalIntent);
						}
					} else if (this.activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("admob")) {
						// When a() returns true, e() is called and the callback is attached
						// through c(). The screen is then started by
						// WithdrawalInterstitialCallback rather than here.
						if (this.activity.admobInterstitialAd.a()) {
							this.activity.admobInterstitialAd.e();

							final x3.c_2 interstitialListener = new WithdrawalInterstitialCallback(this, totalConversion, currency);
							this.activity.admobInterstitialAd.c(interstitialListener);
                            
							this.activity.loadAdmobInterstitial();
						} else {
							final Intent withdrawalIntent = new Intent(this.activity, RequestWithdrawalActivity.class);
							withdrawalIntent.putExtra("amount", String.valueOf(totalConversion));
							withdrawalIntent.putExtra("currency", currency);
							this.activity.startActivity(withdrawalIntent);
						}
					} else if (this.activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("adcolony")) {
						// There is no direct-launch fallback for this type. The screen opens only
						// from the callback's b, c or e.
						final WithdrawalAdColonyCallback callback = new WithdrawalAdColonyCallback(this, totalConversion, currency);
						// If no id was stored, an empty string is passed on.
						final String defaultAdId = this.activity.adcolonyInterstitialPrefs.getString("adcolonyInterstitial", "");

						i2.g_2.f(defaultAdId, callback, null);
					} else if (this.activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("startapp")) {
						// For this type the withdrawal screen is started first, and
						// StartAppAd.showAd is called after it.
						final Intent withdrawalIntent = new Intent(this.activity, RequestWithdrawalActivity.class);
						withdrawalIntent.putExtra("amount", String.valueOf(totalConversion));
						withdrawalIntent.putExtra("currency", currency);
						this.activity.startActivity(withdrawalIntent);
						StartAppAd.showAd(this.activity);
					}
				} else {
					// The text is the min_to_withdraw string, then " : ", the minimum and the
					// currency, for example "... : 10 USD".
					Toast.makeText(
						this.activity, this.activity.getResources().getString(R.string.min_to_withdraw) + " : " + minPointsToWithdraw + " " + currency,
						Toast.LENGTH_SHORT
					).show();
				}
			}
		} catch (JSONException je) {
			// A missing array or field stops the loop at that option; whatever earlier options
			// already did stays in effect.
			je.printStackTrace();
		}
	}

	public ProfileWithdrawalHandler(ProfileActivity owner) {
		super();
		this.activity = owner;
	}
}
