/*
 * Receives Volley failures through onErrorResponse and writes each stack trace to standard error
 * without rethrowing it.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs the network error only; the user sees no message.
 */
public final class MyReferralsErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
