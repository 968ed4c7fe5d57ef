package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import model.Question;

import java.util.HashMap;
import java.util.Map;

public final class SetCompletedCheckRequest extends l2.l_2
{

    public final SetAdapter.SetViewHolder holder;
    public final Question data;

    /**
     * The holder is kept only to reach the adapter's context for preferences.
     */
    public SetCompletedCheckRequest(SetAdapter.SetViewHolder holder, String url,
                             SetCompletedListener completedListener, SetErrorListener errorListener,
                             Question data)
    {

        // request method 1 (POST)
        super(1, url, completedListener, errorListener);

        this.holder = holder;
        this.data = data;
    }

    @Override
    public final Map<String, String> v() throws k2.a_2
    {
        Map<String, String> map = new HashMap<>();
        SharedPreferences sharedPreferences = holder.adapter.context.getSharedPreferences("userId", Context.MODE_PRIVATE);
        String player = sharedPreferences.getString("userId", "");

        map.put("player_id", player);
        map.put("question_id", data.id);

        return map;
    }
}
