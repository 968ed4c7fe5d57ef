/*
 * Interstitial ad callbacks that lead to the withdrawal request screen. Whether the ad is
 * dismissed or fails, RequestWithdrawalActivity opens with the amount and currency given at
 * construction. The holder supplies the activity used to launch it, and the other callbacks do
 * nothing.
 */
package app.ixriria.handlers;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.tortarix.ixriria.Activity.RequestWithdrawalActivity;

public final class WithdrawalAdListener implements InterstitialAdListener {

    public final ProfileWithdrawalHandler holder;
    public final double amount;
    public final String currency;

    public WithdrawalAdListener(ProfileWithdrawalHandler holder, double amount, String currency) {
        this.holder = holder;
        this.amount = amount;
        this.currency = currency;
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        //Launch request activity
        Intent intent = new Intent(holder.activity, RequestWithdrawalActivity.class);
        // The amount travels as a string extra, so 12.5 arrives as "12.5" and the receiving screen
        // must parse it.
        intent.putExtra("amount", String.valueOf(amount));
        intent.putExtra("currency", currency);
        holder.activity.startActivity(intent);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Opening the same screen on error means a failed ad does not block the withdrawal.
        Intent intent = new Intent(holder.activity, RequestWithdrawalActivity.class);
        intent.putExtra("amount", String.valueOf(amount));
        intent.putExtra("currency", currency);
        holder.activity.startActivity(intent);
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {

    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }
}
