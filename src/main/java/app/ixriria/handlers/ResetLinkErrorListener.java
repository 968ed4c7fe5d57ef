/*
 * When the reset-code request fails, it prints the Volley error and hides SendResetLinkActivity's
 * progress bar, leaving the screen usable without showing any message.
 */
package app.ixriria.handlers;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tortarix.ixriria.Activity.SendResetLinkActivity;

public final class ResetLinkErrorListener implements Response.ErrorListener {

    public final SendResetLinkActivity activity;

    public ResetLinkErrorListener(SendResetLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
