package app.adapter;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetCompletedListener implements k2.q_2.b_2
{

    public final SetAdapter.SetViewHolder holder;

    public SetCompletedListener(SetAdapter.SetViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void a(Object response)
    {
        String body = (String) response;
        try
        {
            JSONObject jsonObject = new JSONObject(body);
            // Non-JSON bodies or a missing key are only printed.
            String success = jsonObject.getString("success");

            if (success.equals("completed"))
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
