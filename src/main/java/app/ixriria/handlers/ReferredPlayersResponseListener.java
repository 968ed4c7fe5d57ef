/*
 * Parses a string reply and shows its "success" value in the player screen's referredUsersView.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.SinglePlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReferredPlayersResponseListener implements Response.Listener<String>
{
	public final SinglePlayerActivity activity;

	@Override
	public void onResponse(String response)
	{
		try {
			final JSONObject responseObject = new JSONObject(response);

			// getString turns a numeric value into text, so a reply value of 4 is displayed as
			// "4".
			String referredUsersAmount = responseObject.getString("success");
			this.activity.referredUsersView.setText(referredUsersAmount);
		} catch (JSONException je) {
			je.printStackTrace();
		}
	}

	public ReferredPlayersResponseListener(SinglePlayerActivity activity) {
		super();
		this.activity = activity;
	}
}
