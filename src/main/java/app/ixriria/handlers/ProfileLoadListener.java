/*
 * Takes the profile reply, a JSON array whose first object holds the user's details, and spreads
 * it across MainActivity. Each value is stored in an activity field, saved to its own
 * SharedPreferences object, and written into the header and profile views. The image URL is loaded
 * into both avatars. Finally, the user's actual points are turned into money using a conversion
 * rate and currency that must already be saved in preferences.
 */
package app.ixriria.handlers;

import android.util.Log;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tortarix.ixriria.Activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileLoadListener implements Response.Listener<String> {
    public final MainActivity activity;

    public ProfileLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {

            // Parse JSON and Store values sent by the server in relevant variables
            // for later use.
            JSONArray array = new JSONArray(response);
            // Only index 0 is read; an empty array throws JSONException here, before any field is
            // assigned.
            JSONObject object = array.getJSONObject(0);

            activity.username = object.getString("username");
            activity.email = object.getString("email");
            // id and coins are read as ints and stored as text, e.g. 42 becomes "42";
            // actual_points is kept as the server's string and parsed further down.
            activity.userId = String.valueOf(object.getInt("id"));
            activity.imageUrl = object.getString("image");
            activity.referralCode = object.getString("referral_code");
            activity.coins = String.valueOf(object.getInt("coins"));
            activity.actualPoints = object.getString("actual_points");

            // Each apply() writes to disk in the background, while reads through the same
            // preferences see the new value at once.
            activity.userIdPrefs.edit()
                    .putString("userId", activity.userId)
                    .apply();

            activity.userEmailPrefs.edit()
                    .putString("userEmail", activity.email)
                    .apply();

            activity.coinsPrefs.edit()
                    .putString("userSituationCoins", activity.coins)
                    .apply();

            activity.actualPointsPrefs.edit()
                    .putString("userActualPoints", activity.actualPoints)
                    .apply();

            activity.usernamePrefs.edit()
                    .putString("userSituationUsername", activity.username)
                    .apply();

            activity.imageUrlPrefs.edit()
                    .putString("userSituationImageUrl", activity.imageUrl)
                    .apply();

            activity.referralCodePrefs.edit()
                    .putString("userSituationReferralCode", activity.referralCode)
                    .apply();

            activity.headerUsernameText.setText(activity.username);
            activity.headerEmailText.setText(activity.email);
            activity.profileUsernameText.setText(activity.username);
            activity.profileEmailText.setText(activity.email);

            // Load up profile picture
            RequestCreator request = Picasso.get().load(activity.imageUrl);

            request.fit();
            request.centerCrop();
            request.into(activity.headerImage, null);

            RequestCreator request2 = Picasso.get().load(activity.imageUrl);

            request2.fit();
            request2.centerCrop();
            request2.into(activity.profileImage, null);

            // actual_points and the saved rate must both parse as numbers; only JSONException is
            // caught, so a NumberFormatException from either parse leaves this method. Example:
            // 250 points at a rate of 100 shows "2.50" plus the currency, while a rate of 0
            // divides to Infinity.
            double actualPoints = Double.parseDouble(activity.actualPoints);
            double conversionRate = Double.parseDouble(activity.conversionRatePrefs.getString("conversionRateSharedPrefs", ""));
            String currency = activity.currencyPrefs.getString("currencySharedPrefs", "");

            // %.2f formats with the device's default locale, so the decimal separator follows the
            // device settings.
            activity.earningsText.setText(
                    (String.format("%.2f", actualPoints / conversionRate) + " " + currency)
            );

        } catch (JSONException e) {
            Log.e("Error ", e.getMessage());
            e.printStackTrace();
        }
    }
}
