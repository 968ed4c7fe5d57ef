/*
 * Takes a profile JSON object holding name, email and picture.data.url, and registers that player
 * with the server. It first hides and clears the registration screen's error views. It then posts
 * the three values to baseUrl plus /api/players/new through RegisterUserRequest.
 * RegisterUserResponseListener, which also receives the email, handles the reply, and
 * RegisterErrorHandler handles failures.
 */
package app.ixriria.handlers;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tortarix.ixriria.Activity.RegisterActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterProfileHandler implements n2.a0_2.c_2
{
	public final RegisterActivity activity;

	@Override
	public void a(JSONObject object) {
		try {
			String name = object.getString("name");
			String email = object.getString("email");
			String url = object.getJSONObject("picture").getJSONObject("data").getString("url");

			// Errors from an earlier attempt are cleared only after all three fields have been
			// read.
			this.activity.errorView.setVisibility(View.GONE);
			this.activity.errorView.setText(null);

			this.activity.errorDetailView.setVisibility(View.GONE);
			this.activity.errorDetailView.setText(null);

			final StringRequest request = new RegisterUserRequest(
				this, this.activity.baseUrl + "/api/players/new", new RegisterUserResponseListener(this, email), new RegisterErrorHandler(this),
				name, email, url
			);

			// A new request queue is created on every call.
			final RequestQueue requestQueue = Volley.newRequestQueue(this.activity);
			// The timeout is raised to 10000 ms, while Volley's default retry count and backoff
			// multiplier are kept.
			request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
			requestQueue.add(request);
		} catch (JSONException jsone) {
			// If any of the three fields is missing, nothing is sent and the error views keep
			// their earlier state.
			jsone.printStackTrace();
		}
	}

	public RegisterProfileHandler(RegisterActivity activity) {
		super();
		this.activity = activity;
	}
}
