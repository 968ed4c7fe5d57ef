/*
 * Builds the POST that records an answered question. The player id comes from the "userId"
 * preference file, while the question, subcategory and points come from string extras on the
 * Intent that started QuestionActivity. The reply goes to QuizAnswerHandler and failures go to
 * SubmitAnswerErrorListener.
 */
package app.ixriria.handlers;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.tortarix.ixriria.Activity.QuestionActivity;

import java.util.HashMap;
import java.util.Map;

public final class QuestionSubmitRequest extends StringRequest {

    public final QuestionActivity activity;

    public QuestionSubmitRequest(QuestionActivity activity, String url, QuizAnswerHandler responseListener, SubmitAnswerErrorListener errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> map = new HashMap<>();

        // Read when Volley encodes the body; if nothing has been saved under "userId", an empty
        // string is sent.
        String playerId =
                activity
                .getSharedPreferences("userId", Context.MODE_PRIVATE)
                .getString("userId", "");

        // getStringExtra returns null for a missing extra or one not stored as a string, and that
        // null is put into the map as it is.
        String questionId = activity.getIntent().getStringExtra("questionId");
        String subcategoryId = activity.getIntent().getStringExtra("subcategoryId");
        String questionPoints = activity.getIntent().getStringExtra("questionPoints");

        map.put("player_id", playerId);
        map.put("question_id", questionId);
        map.put("subcategory_id", subcategoryId);
        map.put("points", questionPoints);

        return map;
    }
}
