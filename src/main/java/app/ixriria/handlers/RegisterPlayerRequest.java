/*
 * Sends a POST with username, email, password and the device ANDROID_ID, all read from a
 * RegisterResponseListener's fields.
 */
package app.ixriria.handlers;

import android.provider.Settings;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class RegisterPlayerRequest extends StringRequest
{
	/**
	 * Read when getParams runs, not in the constructor, so later changes to its fields reach the
	 * body.
	 */
	public final RegisterResponseListener formData;

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		HashMap<String, String> params = new HashMap<String, String>();
		// The username parameter is taken from formData.name.
		params.put("username", formData.name);
		params.put("email", formData.email);
		params.put("password", formData.password);
		params.put("device", Settings.Secure.getString(formData.activity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));

		return params;
	}

	public RegisterPlayerRequest(RegisterResponseListener formData, String url, RegisterResponseHandler listener, RegisterErrorListener errorListener) {
		super(Request.Method.POST, url, listener, errorListener);
		this.formData = formData;
	}
}
