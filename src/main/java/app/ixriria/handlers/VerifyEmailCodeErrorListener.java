/*
 * Handles a Volley failure by printing its stack trace to standard error without rethrowing it or
 * reporting it elsewhere.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs the network error only; it is the error listener of VerifyEmailCodeRequest.
 */
public final class VerifyEmailCodeErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
