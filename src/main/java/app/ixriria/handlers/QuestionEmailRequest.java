/*
 * Builds a POST request from QuestionActivity that sends the user's saved email as the form field
 * "email". FreeCoinsResponseListener receives the reply and FreeCoinsErrorListener receives
 * failures. Because Volley calls getParams at send time, the email is read from preferences then,
 * not when the request is built.
 */
package app.ixriria.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.tortarix.ixriria.Activity.QuestionActivity;

import java.util.HashMap;
import java.util.Map;

public final class QuestionEmailRequest extends StringRequest
{
	public final QuestionActivity activity;

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		HashMap<String, String> params = new HashMap<String, String>();
		// If no email was saved, an empty string is sent rather than leaving the field out.
		params.put("email", this.activity.userEmailPrefs.getString("userEmail", ""));
		return params;
	}

	public QuestionEmailRequest(QuestionActivity activity, String url, FreeCoinsResponseListener listener, FreeCoinsErrorListener errorListener) {
		super(Request.Method.POST, url, listener, errorListener);
		this.activity = activity;
	}
}
