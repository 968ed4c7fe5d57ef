package app.ixriria.handlers;

import network.VolleyError;
import network.Response.ErrorListener;

/**
 * Logs the network error only. Also passed as the error listener for VerifyCodeRequest2.
 */
public final class SetsErrorListener implements ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
