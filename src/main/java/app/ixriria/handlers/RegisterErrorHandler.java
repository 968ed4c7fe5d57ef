/*
 * Error callback for the registration request: it logs the error, then uses the handler's activity
 * to hide the progress bar and show the form again so the user can retry.
 */
package app.ixriria.handlers;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RegisterErrorHandler implements Response.ErrorListener {

    public final RegisterProfileHandler presenter;

    public RegisterErrorHandler(RegisterProfileHandler presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();

        presenter.activity.progressBar.setVisibility(View.GONE);
        presenter.activity.formView.setVisibility(View.VISIBLE);
    }
}
