/*
 * Handles the server's reply to a registration, using the activity and email held by
 * RegisterResponseListener. When "success" is "1", it saves the email, shows a success toast and
 * moves on to ReferralCodeActivity. Any other value hides the loading view and shows the register
 * button again, so the user can retry.
 */
package app.ixriria.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.ReferralCodeActivity;
import com.tortarix.ixriria.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterResponseHandler implements Response.Listener<String>
{
	public final RegisterResponseListener formData;

	@Override
	public void onResponse(String response)
	{
		try {
			final JSONObject responseObject = new JSONObject(response);

			// Only the string "1" counts as success; every other value takes the retry branch.
			if (responseObject.getString("success").equals("1")) {
				// The email is saved before the next activity starts.
				formData.activity.userEmailPrefs.edit().putString("userEmail", formData.email).apply();
				Toast.makeText(formData.activity, formData.activity.getString(R.string.register_success), Toast.LENGTH_LONG).show();

				
				final Intent mainPage = new Intent(formData.activity, ReferralCodeActivity.class);
				// Calling finish() right after the start removes the registration activity from
				// the back stack.
				mainPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				formData.activity.startActivity(mainPage);
				formData.activity.finish();
			} else {
				formData.activity.loadingView.setVisibility(View.GONE);
				formData.activity.registerButton.setVisibility(View.VISIBLE);
			}
		} catch (JSONException je) {
			// A reply that is not JSON or lacks "success" runs neither branch, so the views are
			// left as they were.
			je.printStackTrace();
		}
	}

	public RegisterResponseHandler(RegisterResponseListener formData) {
		super();
		this.formData = formData;
	}
}
