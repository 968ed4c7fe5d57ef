/*
 * Handles the server's reply to a referral-code submission: the string body is parsed as JSON and
 * its "success" field decides the outcome. On "1" the user sees a confirmation, MainActivity opens
 * and this screen closes. Any other value shows an invalid-code message and keeps the user here.
 */
package app.ixriria.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.MainActivity;
import com.tortarix.ixriria.Activity.ReferralCodeActivity;
import com.tortarix.ixriria.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReferralCodeResponseListener implements Response.Listener<String> {

    public final ReferralCodeActivity activity;

    public ReferralCodeResponseListener(ReferralCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String persistedResponse) {
        try {
            JSONObject jsonResponse = new JSONObject(persistedResponse);
            String success = jsonResponse.getString("success");

            if (success.equals("1")) {
                Toast.makeText(activity, activity.getString(R.string.referral_code_added), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                // finish() after startActivity removes this screen from the back stack, so Back
                // from the main screen does not return here.
                activity.finish();
            } else {
                Toast.makeText(activity, activity.getString(R.string.code_not_valid), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
