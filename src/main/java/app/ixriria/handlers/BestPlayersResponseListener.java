/*
 * Volley success callback that fills the main screen's bestPlayers list from the response's "data"
 * array, one LeaderboardEntry per element, then makes bestPlayersAdapter redraw all rows.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.MainActivity;

import model.LeaderboardEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BestPlayersResponseListener implements Response.Listener<JSONObject> {

    public final MainActivity activity;

    public BestPlayersResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            // A missing "data" key, or any element missing a field read below, throws
            // JSONException. Entries appended before the failing element stay in the list, and
            // notifyDataSetChanged is skipped.
            JSONArray array = response.getJSONArray("data");

            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);

                int id = item.getInt("id");
                String username = item.getString("username");
                String email = item.getString("email");
                String url = item.getString("image");
                String date = item.getString("member_since");
                int totalPoints = item.getInt("total_points");
                int actualPoints = item.getInt("actual_points");

                // Rows are appended and the list is never cleared first, so a second response adds
                // its rows after those of the first.
                activity.bestPlayers.add(
                        new LeaderboardEntry(id, username, email, date, url, totalPoints)
                );
            }

            activity.bestPlayersAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
