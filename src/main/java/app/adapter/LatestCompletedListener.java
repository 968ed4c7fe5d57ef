package app.adapter;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class LatestCompletedListener implements Response.Listener<String>
{

    public final LatestQuestionAdapter.QuestionViewHolder holder;

    // The position the holder was bound to when the check was sent.
    public final int position;

    public LatestCompletedListener(LatestQuestionAdapter.QuestionViewHolder holder)
    {
        this.holder = holder;
        this.position = holder.getLayoutPosition();
    }

    /**
     * Only a success value of "completed" changes the row: done mark shown, play icon removed,
     * card no longer clickable or focusable.
     */
    @Override
    public final void onResponse(String body)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(body);
            // Non-JSON bodies or a missing "success" key are only printed.
            String success = jsonObject.getString("success");

            // A reply that arrives after the holder was rebound to another row is left out.
            if (success.equals("completed") && holder.getLayoutPosition() == position)
            {
                holder.completed.setVisibility(View.VISIBLE);
                holder.playIt.setVisibility(View.GONE);
                holder.card.setClickable(false);
                holder.card.setFocusable(false);
            }

        } catch (JSONException e)
        {

            e.printStackTrace();
        }
    }

}
