package app.adapter;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetCompletedListener implements Response.Listener<String>
{

    public final SetAdapter.SetViewHolder holder;

    // The position the holder was bound to when the check was sent.
    public final int position;

    public SetCompletedListener(SetAdapter.SetViewHolder holder)
    {
        this.holder = holder;
        this.position = holder.getLayoutPosition();
    }

    @Override
    public final void onResponse(String body)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(body);
            // Non-JSON bodies or a missing key are only printed.
            String success = jsonObject.getString("success");

            // A reply that arrives after the holder was rebound to another row is left out.
            if (success.equals("completed") && holder.getLayoutPosition() == position)
            {
                holder.card.setFocusable(false);
                holder.card.setClickable(false);
                holder.completed.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e)
        {

            e.printStackTrace();
        }
    }

}
