/*
 * Handles the reply to the email check for SendResetLinkActivity. A "success" of "1" means a code
 * was sent, so it shows a toast and reveals the code input and verify button. Any other value
 * shows the email-not-registered message instead. Every path, including an unreadable reply, hides
 * the progress bar.
 */
package app.ixriria.handlers;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.SendResetLinkActivity;
import com.tortarix.ixriria.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResetLinkResponseListener implements Response.Listener<String> {

    public final SendResetLinkActivity activity;

    public ResetLinkResponseListener(SendResetLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("success");

            // Only the exact text "1" counts as success, and only this branch makes the code input
            // and verify button visible.
            if (result.equals("1")) {

                // Show success message
                Toast.makeText(activity,
                        activity.getString(R.string.code_sent),
                        Toast.LENGTH_SHORT).show();
                activity.progressBar.setVisibility(View.GONE);
                activity.codeInput.setVisibility(View.VISIBLE);
                activity.verifyButton.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(activity,
                        activity.getString(R.string.email_not_belong),
                        Toast.LENGTH_SHORT).show();
                activity.progressBar.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // Hiding the bar here as well means a malformed reply never leaves the spinner
            // running.
            e.printStackTrace();
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
