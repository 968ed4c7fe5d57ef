/*
 * Acts on the server's registration reply. When its "success" field equals "1", it saves the
 * registered email under "userEmail", shows a success toast, opens ReferralCodeActivity and
 * finishes the verification screen. Any other value, or a body that is not such JSON, leaves the
 * user on this screen with no message.
 */
package app.ixriria.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.ReferralCodeActivity;
import com.tortarix.ixriria.Activity.VerifyRegistrationByEmailActivity;
import com.tortarix.ixriria.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegistrationResponseListener implements Response.Listener<String> {

    public final VerifyRegistrationByEmailActivity activity;
    public final String email;

    public RegistrationResponseListener(VerifyRegistrationByEmailActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("success");

            // The check compares text, so a JSON number 1 also matches because getString converts
            // it to "1"; any other text, such as "true", does not.
            if (result.equals("1")) {

                activity.userEmailPrefs.edit().putString("userEmail", email).apply();

                // Show success message
                Toast.makeText(activity,
                        activity.getString(R.string.register_success),
                        Toast.LENGTH_LONG).show();

                // Continue to the referral code screen
                Intent intent =
                        new Intent(activity, ReferralCodeActivity.class);

                // CLEAR_TOP removes activities above an existing ReferralCodeActivity in the task,
                // and finish() drops this screen so Back does not return to verification.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
