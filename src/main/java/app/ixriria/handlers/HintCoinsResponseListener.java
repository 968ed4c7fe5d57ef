/*
 * Parses a JSON response whose "data" array holds coin and reward settings, stores each value in
 * the activity's shared preferences, then tells the activity the rewards are loaded. The
 * activity's three preference objects must exist before Volley delivers the response.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HintCoinsResponseListener implements Response.Listener<JSONObject> {

    public final MainActivity activity;

    public HintCoinsResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject jsonResponse) {
        try {
            JSONArray jsonArray = jsonResponse.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                int hintCoins = object.getInt("hint_coins");
                // apply() writes asynchronously, and if "data" holds several entries, each later
                // entry overwrites the values stored by the earlier one.
                activity.hintCoinsPrefs.edit().putInt("hintCoinsSharedPrefs", hintCoins).apply();
                int removeCoins = object.getInt("remove_letter_coins");
                activity.removeCoinsPrefs.edit().putInt("removeCoinsSharedPrefs", removeCoins).apply();
                int reward = object.getInt("daily_reward");
                activity.dailyRewardPrefs.edit().putInt("dailyRewardSharedPrefs", reward).apply();
                activity.onRewardsLoaded();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
