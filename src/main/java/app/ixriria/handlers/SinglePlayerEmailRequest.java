package app.ixriria.handlers;

import android.content.Intent;

import com.tortarix.ixriria.Activity.SinglePlayerActivity;

import java.util.HashMap;
import java.util.Map;

public final class SinglePlayerEmailRequest extends l2.l_2 {
    public final SinglePlayerActivity activity;

    public SinglePlayerEmailRequest(SinglePlayerActivity activity, String url, SinglePlayerStatusHandler listener, StackTraceErrorListener listener1) {
        super(1, url, listener, listener1);
        this.activity = activity;
    }

    /**
     * The only parameter is "email", taken from the launching intent. It is null when that extra
     * is absent.
     */
    @Override
    public Map<String, String> v() throws k2.a_2 {
        Map<String, String> params = new HashMap<>();
        Intent intent = activity.getIntent();
        String email = intent.getStringExtra("email");
        params.put("email", email);
        return params;
    }
}
