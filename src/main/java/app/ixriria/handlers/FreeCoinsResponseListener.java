/*
 * Handles the server's reply to a free-coins request from QuestionActivity. The reply's "success"
 * field holds the new coin total, which is saved under "userSituationCoins" and shown on the coins
 * button; the free-coins button is then hidden and a toast confirms the grant.
 */
package app.ixriria.handlers;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.QuestionActivity;
import com.tortarix.ixriria.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class FreeCoinsResponseListener implements Response.Listener<String> {

    public final QuestionActivity activity;

    public FreeCoinsResponseListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        // Store the coin count returned by the server.
        try {
            JSONObject object = new JSONObject(response);

            // getString also accepts a JSON number and returns its text form; if the key is
            // missing, the call throws and none of the steps below run.
            String coins = object.getString("success");

            // Restart activity
            activity.recreate();

            activity.userCoinsPrefs.edit()
                    .putString("userSituationCoins", coins)
                    .apply();

            // The label is read back from the preferences just written; apply() updates the
            // in-memory values at once, so the new count is what gets shown.
            activity.coinsButton.setText(
                    (activity.userCoinsPrefs.getString("userSituationCoins", "") + " " + activity.getString(R.string.coins)));

            activity.freeCoinsButton.setVisibility(View.GONE);

            Toast.makeText(activity, "You've got Free Coins!", Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
