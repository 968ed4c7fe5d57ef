/*
 * Sends a POST asking the server whether the player has completed one question of the latest list;
 * the constructor's listeners get the reply, and the holder is kept so getParams can reach the
 * adapter's context.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import model.Question;

import java.util.HashMap;
import java.util.Map;

public final class LatestCompletedCheckRequest extends StringRequest
{

    public final Question question;
    public final LatestQuestionAdapter.QuestionViewHolder holder;

    public LatestCompletedCheckRequest(LatestQuestionAdapter.QuestionViewHolder holder, String url, LatestCompletedListener completedListener, LatestCompletedErrorListener errorListener, Question question)
    {
        super(Request.Method.POST, url, completedListener, errorListener);

        this.holder = holder;
        this.question = question;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError
    {
        // Volley reads this map as the form-encoded POST body; a player with no stored id is sent
        // as an empty player_id.
        Map<String, String> map = new HashMap<>();
        SharedPreferences sharedPreferences = holder.adapter.context.getSharedPreferences("userId", Context.MODE_PRIVATE);
        String player = sharedPreferences.getString("userId", "");

        map.put("player_id", player);
        map.put("question_id", question.id);

        return map;
    }
}
