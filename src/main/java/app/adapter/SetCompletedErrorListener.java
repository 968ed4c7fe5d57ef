/*
 * Volley error callback that only prints the error's stack trace; nothing is shown to the user.
 */
package app.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SetCompletedErrorListener implements Response.ErrorListener
{

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        error.printStackTrace();
    }

}
