/*
 * Turns each object of the reply's "data" array into a LeaderboardEntry, appends it to the
 * leaderboard screen's list, and refreshes the adapter once at the end. Every field read must be
 * present, or the JSONException stops the loop.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.LeaderboardsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.LeaderboardEntry;

public final class OtherPlayersResponseListener implements Response.Listener<JSONObject>
{
	/**
	 * Holds no state of its own; all results go into this activity's leaderboardEntries and
	 * leaderboardAdapter.
	 */
	public final LeaderboardsActivity activity;

	@Override
	public void onResponse(JSONObject response)
	{
		try {
			final JSONArray jsonArray = response.getJSONArray("data");

			for (int index = 0; index < jsonArray.length(); index++) {
				final JSONObject jsonObject = jsonArray.getJSONObject(index);
				final int leaderboardId = jsonObject.getInt("id");
				final String leaderboardUsername = jsonObject.getString("username");
				final String leaderboardEmail = jsonObject.getString("email");
				final String leaderboardImage = jsonObject.getString("image");
				final String leaderboardSince = jsonObject.getString("member_since");
				final int leaderboardPoints = jsonObject.getInt("total_points");
				jsonObject.getInt("actual_points");

				// The constructor receives member_since before image, the reverse of the order in
				// which they are read.
				this.activity.leaderboardEntries.add(
					new LeaderboardEntry(
						leaderboardId, leaderboardUsername, leaderboardEmail,
						leaderboardSince, leaderboardImage, leaderboardPoints
					)
				);
			}

			// Skipped when any entry fails, though entries added before the failure remain in the
			// list.
			this.activity.leaderboardAdapter.notifyDataSetChanged();
		} catch (JSONException je) {
			je.printStackTrace();
		}
	}

	public OtherPlayersResponseListener(LeaderboardsActivity activity) {
		super();
		this.activity = activity;
	}
}
