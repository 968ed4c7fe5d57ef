/*
 * When a registration request fails, prints the Volley error, hides the loading view and shows the
 * register button again so the form can be used.
 */
package app.ixriria.handlers;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tortarix.ixriria.Activity.RegisterActivity;

public final class RegisterErrorListener implements Response.ErrorListener {
    public final RegisterActivity activity;

    public RegisterErrorListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.loadingView.setVisibility(View.GONE);
        activity.registerButton.setVisibility(View.VISIBLE);
    }
}
