/*
 * Reads the data array of a JSON reply and stores each entry's conversion_rate and currency in the
 * splash screen's two SharedPreferences. Each is written under one fixed key, so every entry
 * overwrites the one before it: for entries a then b, the stored pair ends as b's rate and
 * currency.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.SplashScreenActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConversionRateHandler implements Response.Listener<JSONObject> {

    public final SplashScreenActivity activity;

    public ConversionRateHandler(final SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        try {
            // A reply without a data array throws JSONException here and nothing is written.
            final JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int arrayIndex = 0; arrayIndex < jsonArray.length(); arrayIndex++) {
                final JSONObject currentObject = jsonArray.getJSONObject(arrayIndex);
                // A missing or non-numeric rate stops the loop. Entries already written stay, and
                // that entry's currency is skipped.
                final double conversionRate = currentObject.getDouble("conversion_rate");
                // The rate is stored as text, so a rate of 1.5 is saved as "1.5".
                activity.conversionRatePrefs
                        .edit()
                        .putString("conversionRateSharedPrefs", String.valueOf(conversionRate))
                        .apply();
                final String currency = currentObject.getString("currency");
                activity.currencyPrefs
                        .edit()
                        .putString("currencySharedPrefs", currency)
                        .apply();
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }
}
