package app.ixriria.handlers;

import android.content.Context;

import com.tortarix.ixriria.Activity.QuestionActivity;

import java.util.HashMap;
import java.util.Map;

public final class QuestionSubmitRequest extends l2.l_2 {

    public final QuestionActivity activity;

    public QuestionSubmitRequest(QuestionActivity activity, String url, QuizAnswerHandler responseListener, PrintingErrorListenerF errorListener) {
        super(1, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> v() throws k2.a_2 {
        Map<String, String> map = new HashMap<>();

        String playerId =
                activity
                .getSharedPreferences("userId", Context.MODE_PRIVATE)
                .getString("userId", "");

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
