/*
 * Handles the server reply to a reset-code check for one email. A success value of "1" opens
 * ChangePasswordActivity with that email and finishes this screen. Any other value counts as a
 * wrong code, and the activity's attempts counter decides whether the user may retry or is sent
 * back to LoginActivity.
 */
package app.ixriria.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.ChangePasswordActivity;
import com.tortarix.ixriria.Activity.LoginActivity;
import com.tortarix.ixriria.Activity.SendResetLinkActivity;
import com.tortarix.ixriria.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResetCodeResultHandler implements Response.Listener<String> {

    public final SendResetLinkActivity activity;
    public final String email;

    public ResetCodeResultHandler(final SendResetLinkActivity activity, final String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public final void onResponse(final String response) {
        try {
            final JSONObject jsonObject = new JSONObject(response);
            final String success = jsonObject.getString("success");
            if (success.equals("1")) {
                // Inform user.
                Toast.makeText(
                        activity,
                        activity.getString(R.string.code_verified),
                        Toast.LENGTH_SHORT
                ).show();
                final Intent intent = new Intent(activity, ChangePasswordActivity.class);
                // The email extra carries the address this code was checked for on to the password
                // change screen.
                intent.putExtra("email", this.email);
                activity.startActivity(intent);
                // Close this activity.
                activity.finish();
            }
            else {
                // The counter lives on the activity, so it carries across replies: with attempts
                // at 3, a wrong code shows code_invalid and raises it to 4, and the next wrong
                // code takes the else branch.
                if (activity.attempts < 4) {
                    // Inform user.
                    Toast.makeText(
                            activity,
                            activity.getString(R.string.code_invalid),
                            Toast.LENGTH_SHORT
                    ).show();
                    // Increment counter.
                    activity.attempts ++;
                } else {
                    // Inform user.
                    Toast.makeText(
                            activity,
                            activity.getString(R.string.attemps_failed),
                            Toast.LENGTH_SHORT
                    ).show();
                    // Go back to LoginActivity.
                    final Intent intent = new Intent(activity, LoginActivity.class);
                    // CLEAR_TOP returns to an existing LoginActivity by clearing whatever sits
                    // above it in the task.
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    );
                    activity.startActivity(intent);
                    // Close this activity.
                    activity.finish();
                }
            }
        } catch (JSONException jsonException) {
            // A malformed reply neither counts as an attempt nor shows a message.
            jsonException.printStackTrace();
        }
    }
}
