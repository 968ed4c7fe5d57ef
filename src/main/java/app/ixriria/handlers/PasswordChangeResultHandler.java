/*
 * Handles the server reply to a password change. A success value of "1" shows password_changed,
 * returns to LoginActivity and finishes this screen; any other value shows password_not_confirmed
 * and keeps the user here to try again.
 */
package app.ixriria.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.ChangePasswordActivity;
import com.tortarix.ixriria.Activity.LoginActivity;
import com.tortarix.ixriria.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class PasswordChangeResultHandler implements Response.Listener<String> {

    public final ChangePasswordActivity activity;

    public PasswordChangeResultHandler(final ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final String response) {
        try {
            final JSONObject jsonObject = new JSONObject(response);
            // getString also returns a JSON number 1 as the text "1", so both forms count as
            // success.
            final String success = jsonObject.getString("success");
            if (success.equals("1")) {
                // Inform user.
                Toast.makeText(
                        activity,
                        activity.getString(R.string.password_changed),
                        Toast.LENGTH_SHORT
                ).show();
                // Go back to LoginActivity.
                final Intent intent = new Intent(activity, LoginActivity.class);
                // setFlags replaces any flags already on the Intent with CLEAR_TOP alone, so the
                // screens above an existing LoginActivity in the task are cleared.
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                );
                activity.startActivity(intent);
                // Close this activity.
                activity.finish();
            }
            else {
                // Inform user.
                Toast.makeText(
                        activity,
                        activity.getString(R.string.password_not_confirmed),
                        Toast.LENGTH_SHORT
                ).show();
            }
        } catch (JSONException jsonException) {
            // A reply that is not JSON or lacks success is only logged, so the user sees no toast.
            jsonException.printStackTrace();
        }
    }
}
