/*
 * Renders a loaded native banner ad into MainActivity. When the ad that MainActivity currently
 * holds reports it has loaded, the listener inflates the banner layout and adds it to the
 * activity's ad container. It then places the AdChoices icon, fills in the texts and
 * call-to-action, and registers the title and button as click targets. The other callbacks are
 * empty, so errors, clicks and impressions change nothing on screen.
 */
package app.ixriria.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.tortarix.ixriria.Activity.MainActivity;
import com.tortarix.ixriria.R;

import java.util.ArrayList;
import java.util.List;

public final class NativeBannerAdListener implements NativeAdListener {

    public final MainActivity activity;

    public NativeBannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {

        // Callbacks from any other ad object, such as one replaced after its load began, are
        // ignored, so only the ad stored on the activity is drawn.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            // Only the current native banner ad is shown
            return;
        }
        // Unregister last ad
        activity.nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.nativeAdView = (LinearLayout) inflater.inflate(R.layout.facebook_native_banner_layout, activity.nativeAdLayout, false);
        // The view is inflated without being attached (the false argument) and then added
        // explicitly, so each accepted load adds one more child to nativeAdLayout.
        activity.nativeAdLayout.addView(activity.nativeAdView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = activity.nativeAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.nativeAdLayout);
        // The icon size is given in dp, so it scales with screen density.
        adOptionsView.setIconSizeDp(23);
        // Clearing the container first leaves exactly one AdChoices icon even if the layout
        // already held a view; index 0 places it first.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = activity.nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.nativeAdView.findViewById(R.id.native_ad_call_to_action);
        MediaView nativeAdIconView = activity.nativeAdView.findViewById(R.id.native_icon_view);

        // Set the Text.
        nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
        // INVISIBLE, rather than GONE, keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Binds the ad to the freshly inflated view, draws its icon into nativeAdIconView, and
        // limits clicks to the title and button collected above; unregisterView was called earlier
        // so the ad is tied only to this view.
        activity.nativeBannerAd.registerViewForInteraction(
                activity.nativeAdView,
                nativeAdIconView,
                clickableViews);


    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
