/*
 * Opens CategoryActivity with the host activity's categoryId, categoryName and categoryImage when
 * an interstitial is either dismissed or fails. That way the user reaches the category however the
 * ad ends. All other ad callbacks do nothing.
 */
package app.ixriria.handlers;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.tortarix.ixriria.Activity.CategoryActivity;

public final class CategoryAdListener implements InterstitialAdListener {

    /**
     * Supplies both the Context for the Intent and the three category values. These values are
     * read when a callback fires, not when the listener is built.
     */
    public final MainActivityBinder adHost;

    public CategoryAdListener(MainActivityBinder adHost) {
        this.adHost = adHost;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent subcategories = new Intent(adHost.activity, CategoryActivity.class);
        subcategories.putExtra("categoryId", adHost.activity.categoryId);
        subcategories.putExtra("categoryName", adHost.activity.categoryName);
        subcategories.putExtra("categoryImage", adHost.activity.categoryImage);
        adHost.activity.startActivity(subcategories);
    }
    @Override
    public void onError(Ad ad, AdError adError) {
        // Does the same navigation as on dismissal, so an ad error still leads to the category
        // screen.
        Intent subcategories = new Intent(adHost.activity, CategoryActivity.class);
        subcategories.putExtra("categoryId", adHost.activity.categoryId);
        subcategories.putExtra("categoryName", adHost.activity.categoryName);
        subcategories.putExtra("categoryImage", adHost.activity.categoryImage);
        adHost.activity.startActivity(subcategories);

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
}
