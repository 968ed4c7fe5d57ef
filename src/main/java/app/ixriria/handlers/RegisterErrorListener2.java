package app.ixriria.handlers;

import network.VolleyError;
import network.Response.ErrorListener;

/**
 * Logs the network error only. Also serves as the error listener for SetsRequest.
 */
public final class RegisterErrorListener2 implements ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
