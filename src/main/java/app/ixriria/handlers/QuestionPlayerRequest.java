package app.ixriria.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortarix.ixriria.Activity.QuestionActivity;

import java.util.HashMap;
import java.util.Map;

public final class QuestionPlayerRequest extends l2.l_2 {
    public final QuestionActivity activity;

    public QuestionPlayerRequest(QuestionActivity activity, String url, SuccessResponseListener listener, LoggingErrorListener listener1) {
        super(1, url, listener, listener1);
        this.activity = activity;
    }

    /**
     * Sends only "player_id", read from the private preferences file "userId" under the same key.
     * It is an empty string when never stored.
     */
    @Override
    public Map<String, String> v() throws k2.a_2 {
        HashMap<String, String> params = new HashMap<>();
        SharedPreferences prefs = activity.getSharedPreferences("userId", Context.MODE_PRIVATE);
        String userId = prefs.getString("userId", "");
        params.put("player_id", userId);
        return params;
    }
}
