/*
 * Sends a POST asking the server whether the player has completed one question of a set;
 * SetAdapter builds one per bind, and the holder is kept so getParams can reach the adapter's
 * context.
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

public final class SetCompletedCheckRequest extends StringRequest
{

    public final SetAdapter.SetViewHolder holder;
    public final Question question;

    public SetCompletedCheckRequest(SetAdapter.SetViewHolder holder, String url,
                             SetCompletedListener completedListener, SetCompletedErrorListener errorListener,
                             Question question)
    {
        super(Request.Method.POST, url, completedListener, errorListener);

        this.holder = holder;
        this.question = question;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError
    {
        // Volley reads this map as the form-encoded POST body: player_id from the private
        // preferences file userId, empty when absent, and question_id from the question.
        Map<String, String> map = new HashMap<>();
        SharedPreferences sharedPreferences = holder.adapter.context.getSharedPreferences("userId", Context.MODE_PRIVATE);
        String player = sharedPreferences.getString("userId", "");

        map.put("player_id", player);
        map.put("question_id", question.id);

        return map;
    }
}
