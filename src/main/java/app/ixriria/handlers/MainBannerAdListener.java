/*
 * Subclass of c_2 that keeps a MainActivity reference and, once g runs, shows that activity's
 * adLayout.
 */
package app.ixriria.handlers;

import android.view.View;

import com.tortarix.ixriria.Activity.MainActivity;

import x3.c_2;

/**
 * Only g is overridden here. It makes the ad layout visible.
 */
public final class MainBannerAdListener extends c_2 {
    /**
     * Until g is called, adLayout keeps whatever visibility the activity gave it.
     */
    public final MainActivity activity;

    public MainBannerAdListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void g() {
        this.activity.adLayout.setVisibility(View.VISIBLE);
    }
}
