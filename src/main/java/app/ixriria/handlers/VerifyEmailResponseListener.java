/*
 * Handles the reply to a request for a verification email. The string is parsed as JSON, and when
 * "success" is "1" a toast tells the user a code was sent. Any other value gives no feedback, and
 * a JSON error is only logged.
 */
package app.ixriria.handlers;

import android.widget.Toast;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.VerifyRegistrationByEmailActivity;
import com.tortarix.ixriria.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerifyEmailResponseListener implements Response.Listener<String> {

    public final VerifyRegistrationByEmailActivity activity;

    public VerifyEmailResponseListener(VerifyRegistrationByEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String persistedResponse) {
        try {
            JSONObject jsonResponse = new JSONObject(persistedResponse);
            String success = jsonResponse.getString("success");

            if (success.equals("1")) {
                Toast.makeText(activity, activity.getString(R.string.verification_code_sent), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
