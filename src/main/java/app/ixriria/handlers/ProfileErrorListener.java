package app.ixriria.handlers;

import network.VolleyError;
import network.Response.ErrorListener;

/**
 * Logs the network error only; the user sees no message.
 */
public final class ProfileErrorListener implements ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
