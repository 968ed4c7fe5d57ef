/*
 * Builds a Volley POST string request for QuestionActivity whose form body carries the stored
 * player id. Responses and errors go to the RemoveLetter listeners passed to the constructor.
 */
package app.ixriria.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.tortarix.ixriria.Activity.QuestionActivity;

import java.util.HashMap;
import java.util.Map;

public final class QuestionPlayerRequest extends StringRequest {
    public final QuestionActivity activity;

    public QuestionPlayerRequest(QuestionActivity activity, String url, RemoveLetterResponseListener listener, RemoveLetterErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        HashMap<String, String> params = new HashMap<>();
        SharedPreferences prefs = activity.getSharedPreferences("userId", Context.MODE_PRIVATE);
        // Read from the private "userId" preference file when Volley asks for the body; with no
        // stored id, player_id is sent as an empty string.
        String userId = prefs.getString("userId", "");
        params.put("player_id", userId);
        return params;
    }
}
