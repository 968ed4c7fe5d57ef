/*
 * Turns the player's point total into money using the server's conversion rate and shows it, with
 * the currency, in earningsView. The total comes from the "totalPoints" extra of the intent that
 * launched the activity.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.SinglePlayerActivity;
import com.tortarix.ixriria.R;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EarningsResponseListener implements Response.Listener<JSONObject> {

    public final SinglePlayerActivity activity;

    public EarningsResponseListener(SinglePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject responseObject) {
        try {
            JSONArray dataArray = responseObject.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject = dataArray.getJSONObject(i);
                double conversionRate = dataObject.getDouble("conversion_rate");
                String currency = dataObject.getString("currency");
                // requireNonNull throws NullPointerException when the extra is absent, and
                // parseDouble throws NumberFormatException on non-numeric text. The catch below
                // handles neither.
                double total = Double.parseDouble(Objects.requireNonNull(activity.getIntent().getStringExtra("totalPoints")));
                // For example, 500 points at a rate of 100 gives 5.00.
                double money = total / conversionRate;
                // Each entry overwrites the text, so with several entries only the last one is
                // shown.
                activity.earningsView.setText(activity.getString(R.string.total_earnings) + " : " + String.format("%.2f", money) + " " + currency);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
