/*
 * Volley error callback that prints each failure's stack trace to standard error and nothing more.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs the network error only; no UI state is changed.
 */
public final class TopPlayersErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
