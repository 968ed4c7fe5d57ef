/*
 * Reads withdrawal settings from the reply's "data" array and fills the earnings screen with the
 * minimum-withdraw line, the balance in currency and a click listener on the withdraw layout. The
 * balance is the points string kept in pointsPrefs divided by the server's conversion rate.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.MyEarningsActivity;
import com.tortarix.ixriria.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyEarningsResponseListener implements Response.Listener<JSONObject> {

    public final MyEarningsActivity activity;

    public MyEarningsResponseListener(MyEarningsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            JSONArray array = response.getJSONArray("data");

            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);

                double conversionRate =  item.getDouble("conversion_rate");
                int minimumPoints = item.getInt("min_points_to_withdraw");
                String currency = item.getString("currency");

                // Each entry rewrites the same views, so with several entries the last one is what
                // stays shown.
                activity.minWithdrawView.setText(
                        (activity.getResources().getString(R.string.min_to_withdraw) + " : " + minimumPoints + " " + currency)
                );
                double actualPoints = Double.parseDouble(activity.pointsPrefs.getString("userActualPoints", ""));
                // Example: 2500 stored points at a conversion_rate of 1000 give 2.5, shown as
                // "2.50" followed by the currency.
                double earnings = actualPoints / conversionRate;

                activity.balanceView.setText(
                        (String.format("%.2f", earnings) + " " + currency)
                );

                // A new WithdrawalClickListener replaces the previous one and carries the computed
                // earnings, the minimum points and the currency.
                activity.withdrawLayout.setOnClickListener(new WithdrawalClickListener(this, earnings, minimumPoints, currency));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
