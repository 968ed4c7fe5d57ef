/*
 * Builds a POST request from SinglePlayerActivity that sends the "email" extra of the Intent that
 * launched the activity as the form field "email". ReferredPlayersResponseListener receives the
 * reply and ReferredPlayersErrorListener receives failures. The value is read when Volley calls
 * getParams.
 */
package app.ixriria.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.tortarix.ixriria.Activity.SinglePlayerActivity;

import java.util.HashMap;
import java.util.Map;

public final class SinglePlayerRequest extends StringRequest
{
	public final SinglePlayerActivity activity;

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		HashMap<String, String> params = new HashMap<String, String>();
		// getStringExtra returns null when the intent carries no "email" extra, and that null is
		// put into the map.
		params.put("email", this.activity.getIntent().getStringExtra("email"));
		return params;
	}

	public SinglePlayerRequest(SinglePlayerActivity activity, String url, ReferredPlayersResponseListener listener, ReferredPlayersErrorListener errorListener) {
		super(Request.Method.POST, url, listener, errorListener);
		this.activity = activity;
	}
}
