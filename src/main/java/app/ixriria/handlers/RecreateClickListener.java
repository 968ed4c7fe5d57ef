/*
 * Dialog button listener that recreates SplashScreenActivity; buttonRef is not checked, so every
 * button wired to it behaves the same.
 */
package app.ixriria.handlers;

import android.content.DialogInterface;

import com.tortarix.ixriria.Activity.SplashScreenActivity;

public final class RecreateClickListener implements DialogInterface.OnClickListener {

    public final SplashScreenActivity activity;

    public RecreateClickListener(final SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface ignored, final int buttonRef) {
        activity.recreate();
    }
}
