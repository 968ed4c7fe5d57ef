/*
 * Reacts to the server's check of an email verification code. A "success" of "1" confirms the
 * account and hands over to the activity's onVerified. Other replies count as a wrong code and use
 * the activity's attempts counter. Once the allowed tries run out, the activity is told and the
 * user is sent back to the registration screen.
 */
package app.ixriria.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.RegisterActivity;
import com.tortarix.ixriria.Activity.VerifyRegistrationByEmailActivity;
import com.tortarix.ixriria.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerifyCodeResponseListener implements Response.Listener<String> {

    public final VerifyRegistrationByEmailActivity activity;

    public VerifyCodeResponseListener(VerifyRegistrationByEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String persistedResponse) {
        try {
            JSONObject jsonResponse = new JSONObject(persistedResponse);
            String success = jsonResponse.getString("success");

            if (success.equals("1")) {
                Toast.makeText(activity, activity.getString(R.string.account_verified), Toast.LENGTH_SHORT).show();
                VerifyRegistrationByEmailActivity.onVerified(activity);
            } else {
                //Test if attempts finished
                if (activity.attempts < 4) {
                    // With attempts at 0, 1, 2 or 3, a wrong code shows this message and raises
                    // the count; once it reaches 4, the next wrong code ends verification.
                    Toast.makeText(activity, activity.getString(R.string.code_not_valid), Toast.LENGTH_SHORT).show();
                    activity.attempts++;
                } else {
                    VerifyRegistrationByEmailActivity.onAttemptsExhausted(activity);
                    Toast.makeText(activity, activity.getString(R.string.attempts_finish), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity, RegisterActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
                    // RegisterActivity in the task, and finish() closes this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
