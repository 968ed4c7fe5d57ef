/*
 * On a Volley failure, re-enables the withdrawal screen's send button and then prints the error's
 * trace.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tortarix.ixriria.Activity.RequestWithdrawalActivity;

public final class WithdrawalRequestErrorListener implements Response.ErrorListener {

    /**
     * Holds the screen whose sendRequestButton is switched back on.
     */
    public final RequestWithdrawalActivity activity;

    public WithdrawalRequestErrorListener(RequestWithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The request failed, so the button may send again.
        activity.sendRequestButton.setEnabled(true);
        error.printStackTrace();
    }
}
