package com.tortarix.ixriria.Activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener that hides the given progress bar and prints the stack trace. Nothing else is
 * shown to the user.
 */
public final class ErrorLogger implements Response.ErrorListener {

    public final View progressBar;

    public ErrorLogger(View progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        progressBar.setVisibility(View.GONE);
        error.printStackTrace();

    }
}
