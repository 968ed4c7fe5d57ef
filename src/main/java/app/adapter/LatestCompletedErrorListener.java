/*
 * Volley error callback whose one method prints the failure's stack trace and takes no other
 * action.
 */
package app.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LatestCompletedErrorListener implements Response.ErrorListener
{

    /**
     * Failures are only printed; the row stays as it was bound.
     */
    @Override
    public final void onErrorResponse(VolleyError error)
    {
        error.printStackTrace();
    }

}
