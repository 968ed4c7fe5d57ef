/*
 * Builds a Volley POST string request for SinglePlayerActivity that sends one form field, email,
 * taken from the activity's launching intent. Results go to the WithdrawalsCount listeners given.
 */
package app.ixriria.handlers;

import android.content.Intent;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.tortarix.ixriria.Activity.SinglePlayerActivity;

import java.util.HashMap;
import java.util.Map;

public final class SinglePlayerEmailRequest extends StringRequest {
    public final SinglePlayerActivity activity;

    public SinglePlayerEmailRequest(SinglePlayerActivity activity, String url, WithdrawalsCountResponseListener listener, WithdrawalsCountErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        Intent intent = activity.getIntent();
        // Read when Volley builds the body; if the intent has no "email" extra, getStringExtra
        // returns null and that null goes into the map.
        String email = intent.getStringExtra("email");
        params.put("email", email);
        return params;
    }
}
