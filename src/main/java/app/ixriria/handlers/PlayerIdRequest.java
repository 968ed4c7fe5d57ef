package app.ixriria.handlers;

import android.content.Context;

import com.tortarix.ixriria.Activity.QuestionActivity;

import java.util.HashMap;
import java.util.Map;

public final class PlayerIdRequest extends l2.l_2 {

    public final QuestionActivity activity;

    @Override
    public Map<String, String> v() throws k2.a_2 {
        Map<String, String> params = new HashMap<>();
        params.put("player_id", activity.getSharedPreferences("userId", Context.MODE_PRIVATE).getString("userId", ""));
        return params;
    }

    public PlayerIdRequest(QuestionActivity activity, String url, SilentResponseListener listener, StackTraceErrorListener2 errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }
}
