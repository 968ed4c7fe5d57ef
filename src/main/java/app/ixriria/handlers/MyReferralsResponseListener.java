/*
 * Fills the referrals screen from a JSON response. It shows or hides the empty-state text and
 * image depending on whether the "data" array has entries, adds one Referral per entry to the
 * activity's list, then refreshes the adapter. JSON errors are logged and stop the update.
 */
package app.ixriria.handlers;

import android.view.View;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.MyReferralsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Referral;

public final class MyReferralsResponseListener implements Response.Listener<JSONObject> {

    public final MyReferralsActivity activity;

    public MyReferralsResponseListener(MyReferralsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject jsonResponse) {
        try {

            JSONArray jsonArray = jsonResponse.getJSONArray("data");

            // An empty array shows the placeholder views and any entry hides them. This runs
            // before parsing, so a later parse error leaves the visibility already set.
            if (jsonArray.length() > 0) {
                activity.emptyText.setVisibility(View.GONE);
                activity.emptyImage.setVisibility(View.GONE);
            } else {
                activity.emptyText.setVisibility(View.VISIBLE);
                activity.emptyImage.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String referredUsername = object.getString("referred_username");
                String referredImagePath = object.getString("referred_image");

                Referral referral = new Referral(referredUsername, referredImagePath);

                activity.referrals.add(referral);
            }

            activity.referralAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
