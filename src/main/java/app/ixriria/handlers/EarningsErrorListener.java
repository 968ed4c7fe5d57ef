/*
 * Volley error callback whose single method prints the error's stack trace; it keeps no state and
 * takes no constructor arguments.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs the network error only; the leaderboard views keep their current content.
 */
public final class EarningsErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
