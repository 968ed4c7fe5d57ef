/*
 * Receives the VolleyError in onErrorResponse and prints its trace to standard error without
 * rethrowing it.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Only prints the stack trace. No view or state is changed.
 */
public final class ResetCodeErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(final VolleyError error) {
        error.printStackTrace();
    }
}
