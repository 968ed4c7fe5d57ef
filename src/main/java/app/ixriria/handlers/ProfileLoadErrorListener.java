/*
 * Volley error callback that prints the failure's stack trace and takes no other action.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProfileLoadErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
