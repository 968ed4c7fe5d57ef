/*
 * Reacts to the server's registration reply on behalf of the presenter's activity by reading one
 * "success" string and choosing a branch. On both non-error branches, the email given at
 * construction is stored in emailPrefs under "userEmail" before the user moves to another screen.
 * Every path hides the progress bar. The form is shown again wherever the user stays on this
 * screen or the reply fails to parse.
 */
package app.ixriria.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.MainActivity;
import com.tortarix.ixriria.Activity.ReferralCodeActivity;
import com.tortarix.ixriria.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the registration reply for the presenter's activity. The "success" field has three
 * outcomes: "1", "deviceError", or any other value.
 */
public final class RegisterUserResponseListener implements Response.Listener<String> {

    public final RegisterProfileHandler presenter;
    /**
     * Saved to preferences only when the reply parses and its success value is not "deviceError".
     */
    public final String email;

    public RegisterUserResponseListener(RegisterProfileHandler presenter, String email) {
        this.presenter = presenter;
        this.email = email;
    }

    @Override
    public final void onResponse(String persistedResponse) {
        try {
            JSONObject jsonResponse = new JSONObject(persistedResponse);
            // getString also accepts a numeric 1, which it turns into "1", and it throws when
            // "success" is missing.
            String success = jsonResponse.getString("success");

            // "1" means a new account. The email is saved, then the user goes to the referral code
            // screen and this one finishes.
            if (success.equals("1")) {
                //Successfull registration
                presenter.activity.emailPrefs.edit().putString("userEmail", email).apply();
                presenter.activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(presenter.activity,
                        presenter.activity.getString(R.string.register_success), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(presenter.activity, ReferralCodeActivity.class);
                // CLEAR_TOP removes any activities above an existing ReferralCodeActivity in the
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                presenter.activity.startActivity(intent);
                presenter.activity.finish();
            } else if (success.equals("deviceError")) {
                // This branch stores no email and keeps the user on this screen with the form
                // visible.
                Toast.makeText(presenter.activity, presenter.activity.getString(R.string.one_device),
                        Toast.LENGTH_LONG).show();
                presenter.activity.progressBar.setVisibility(View.GONE);
                presenter.activity.formView.setVisibility(View.VISIBLE);
            } else {
                // Any other value is treated as an existing account: the email is saved and
                // MainActivity opens with the same CLEAR_TOP handling.
                presenter.activity.emailPrefs.edit().putString("userEmail", email).apply();
                presenter.activity.progressBar.setVisibility(View.GONE);
                presenter.activity.formView.setVisibility(View.VISIBLE);
                Toast.makeText(presenter.activity, presenter.activity.getString(R.string.welcome_back),
                        Toast.LENGTH_LONG).show();
                Intent intent = new Intent(presenter.activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                presenter.activity.startActivity(intent);
                presenter.activity.finish();
            }
        } catch (JSONException e) {
            // A malformed body restores the form, so the user is not left on a spinning progress
            // bar.
            e.printStackTrace();
            presenter.activity.progressBar.setVisibility(View.GONE);
            presenter.activity.formView.setVisibility(View.VISIBLE);
        }
    }
}
