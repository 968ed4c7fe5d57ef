package app.ixriria.handlers;

import network.VolleyError;
import network.Response.ErrorListener;

/**
 * Logs the network error only; the leaderboard views keep their current content.
 */
public final class LeaderboardErrorListener implements ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
