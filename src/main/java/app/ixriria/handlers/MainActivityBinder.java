/*
 * Holds the MainActivity whose category fields and admobInterstitial CategoryCallbacks and
 * CategoryNavigator read when their callbacks fire.
 */
package app.ixriria.handlers;

import com.tortarix.ixriria.Activity.MainActivity;

import app.adapter.InterstitialCategoryAdapter.InterstitialListener;

public final class MainActivityBinder implements InterstitialListener {
    public final MainActivity activity;

    public MainActivityBinder(final MainActivity activity) {
        this.activity = activity;
    }
}
