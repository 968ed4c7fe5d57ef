/*
 * Receives Volley failures and writes each one's stack trace to standard error without rethrowing
 * it.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback that only prints the stack trace; it changes no UI.
 */
public final class RemoveLetterErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
