/*
 * Parses the text reply to a login request as JSON and branches on its success value.
 * loggedSuccess saves the email, opens MainActivity and finishes LoginActivity; emailError and
 * passwordError restore the login button and show the server's message in errorText. Any other
 * value matches no branch and leaves the views as they are, while a reply that is not JSON or
 * lacks an expected key restores the button through the catch block.
 */
package app.ixriria.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.LoginActivity;
import com.tortarix.ixriria.Activity.MainActivity;
import com.tortarix.ixriria.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResultHandler implements Response.Listener<String> {

    public final String email;
    public final LoginActivity activity;

    public LoginResultHandler(final LoginActivity activity, final String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public final void onResponse(final String response) {
        try {
            final JSONObject jsonObject = new JSONObject(response);
            final String success = jsonObject.getString("success");
            // The three checks are separate ifs, but success holds one value, so at most one
            // branch runs.
            if (success.equals("loggedSuccess")) {
                // Save user info.
                activity.userPrefs.edit()
                        .putString("userEmail", this.email)
                        .apply();
                // Hide loading view.
                activity.loadingView.setVisibility(View.GONE);
                // Inform user.
                Toast.makeText(
                        activity,
                        activity.getString(R.string.logged_succes),
                        Toast.LENGTH_LONG
                ).show();
                // Go to main activity.
                final Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP clears any activities sitting above an existing MainActivity in the
                // task rather than stacking another copy on top.
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                );
                activity.startActivity(intent);
                // Finish this activity.
                activity.finish();
            }
            if (success.equals("emailError")) {
                activity.loadingView.setVisibility(View.GONE);
                activity.loginButton.setVisibility(View.VISIBLE);
                // If email_error is missing, getString throws and the catch block restores the
                // button, leaving errorText as it was.
                final String errorEmail = jsonObject.getString("email_error");
                activity.errorText.setVisibility(View.VISIBLE);
                // An email_error of "not found" is shown as "* not found".
                activity.errorText.setText("* " + errorEmail);
            }
            if (success.equals("passwordError")) {
                activity.loadingView.setVisibility(View.GONE);
                activity.loginButton.setVisibility(View.VISIBLE);
                final String errorPassword = jsonObject.getString("password_error");
                activity.errorText.setVisibility(View.VISIBLE);
                activity.errorText.setText("* " + errorPassword);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            activity.loadingView.setVisibility(View.GONE);
            activity.loginButton.setVisibility(View.VISIBLE);
        }
    }
}
