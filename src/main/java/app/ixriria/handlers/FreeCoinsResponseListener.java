package app.ixriria.handlers;

import android.view.View;
import android.widget.Toast;

import com.tortarix.ixriria.Activity.QuestionActivity;
import com.tortarix.ixriria.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class FreeCoinsResponseListener implements k2.q_2.b_2 {

    public final QuestionActivity activity;

    public FreeCoinsResponseListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object o) {
        String response = (String) o;

        // Store the coin count returned by the server.
        try {
            JSONObject object = new JSONObject(response);

            String sticker = object.getString("success");

            // Restart activity
            activity.recreate();

            activity.userCoinsPrefs.edit()
                    .putString("userSituationCoins", sticker)
                    .apply();

            activity.coinsButton.setText(
                    (activity.userCoinsPrefs.getString("userSituationCoins", "") + " " + activity.getString(R.string.coins)));

            activity.freeCoinsButton.setVisibility(View.GONE);

            Toast.makeText(activity, "You've got Free Coins!", Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
