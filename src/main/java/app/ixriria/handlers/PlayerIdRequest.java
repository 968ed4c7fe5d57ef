/*
 * A POST string request whose only form field, "player_id", is read from the activity's private
 * "userId" preferences when Volley builds the body. Results go to the hint listeners.
 */
package app.ixriria.handlers;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.tortarix.ixriria.Activity.QuestionActivity;

import java.util.HashMap;
import java.util.Map;

public final class PlayerIdRequest extends StringRequest {

    public final QuestionActivity activity;

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        // Sends an empty string if no id was ever stored, because that is the default passed to
        // getString.
        params.put("player_id", activity.getSharedPreferences("userId", Context.MODE_PRIVATE).getString("userId", ""));
        return params;
    }

    public PlayerIdRequest(QuestionActivity activity, String url, HintResponseListener listener, HintErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }
}
