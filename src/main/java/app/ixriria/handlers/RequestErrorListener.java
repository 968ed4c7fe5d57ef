package app.ixriria.handlers;

import network.VolleyError;
import network.Response.ErrorListener;

/**
 * Logs the network error only; no UI state is changed.
 */
public final class RequestErrorListener implements ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
