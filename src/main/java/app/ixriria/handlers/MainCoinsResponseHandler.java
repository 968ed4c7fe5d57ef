/*
 * Handles the string reply to the coins request sent from MainActivity. It parses the body as JSON
 * and saves its "success" value as the user's current points. It then shows a long toast with that
 * value and asks the activity to refresh the balance it displays. The points are saved before
 * refreshBalance is called.
 */
package app.ixriria.handlers;

import android.widget.Toast;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class MainCoinsResponseHandler implements Response.Listener<String>
{
	public final MainActivity activity;

	@Override
	public void onResponse(String response)
	{
		try {
			final JSONObject responseObject = new JSONObject(response);
			final String userCoinOnBuy = responseObject.getString("success");
			this.activity.userPointsPrefs.edit().putString("userSituationActualPoints", userCoinOnBuy).apply();
				
			Toast.makeText(this.activity, "You have earned " + userCoinOnBuy + " coins!", Toast.LENGTH_LONG).show();
			this.activity.refreshBalance();
		} catch (JSONException je) {
			je.printStackTrace();
		}
	}

	public MainCoinsResponseHandler(MainActivity activity) {
		super();
		this.activity = activity;
	}
}
