/*
 * Volley error listener for login: it logs the error, shows its message in a long toast and hides
 * loadingView and shows loginButton so the user can try again.
 */
package app.ixriria.handlers;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tortarix.ixriria.Activity.LoginActivity;

public final class LoginErrorHandler implements Response.ErrorListener {

    public final LoginActivity activity;

    public LoginErrorHandler(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        error.printStackTrace();
        // A VolleyError without a message shows as "ERROR : null", since string concatenation
        // turns null into that text.
        Toast.makeText(
                this.activity,
                "ERROR : " + error.getMessage(),
                Toast.LENGTH_LONG
        ).show();
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.loginButton.setVisibility(View.VISIBLE);
    }
}
