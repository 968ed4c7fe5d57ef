/*
 * Appends every f5.h4_2 item it receives to the activity's nativeAds list, in arrival order.
 */
package app.ixriria.handlers;

import com.tortarix.ixriria.Activity.MainActivity;

public final class MainNativeAdLoadListener implements z3.j.a_2 {
    public final MainActivity activity;

    public MainNativeAdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Every item is stored. insertNativeAds runs only when adLoader.a() returns false.
     */
    @Override
    public void a(f5.h4_2 feedItem) {
        activity.nativeAds.add(feedItem);
        // Items that arrive while adLoader.a() is true wait in the list for a later call.
        if (!activity.adLoader.a()) {
            MainActivity.insertNativeAds(activity);
        }
    }

}
