/*
 * On a failed network request, logs the error and swaps the loading view for the login view on the
 * activity held by the given FacebookProfileHandler.
 */
package app.ixriria.handlers;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorViewListener implements Response.ErrorListener {

    public final FacebookProfileHandler holder;

    public ErrorViewListener(FacebookProfileHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        holder.activity.loadingView.setVisibility(View.GONE);
        holder.activity.loginView.setVisibility(View.VISIBLE);
    }
}
