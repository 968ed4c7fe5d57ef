/*
 * A POST string request that submits a withdrawal. The body combines the amount and infos given at
 * construction with values read from the activity when Volley builds it.
 */
package app.ixriria.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.tortarix.ixriria.Activity.RequestWithdrawalActivity;

import java.util.HashMap;
import java.util.Map;

public final class WithdrawalRequest extends StringRequest {

    public final RequestWithdrawalActivity activity;
    public final String amount;
    public final String infos;


    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        // The stored email and id fall back to an empty string when absent.
        params.put("player_email", activity.userEmailPrefs.getString("userEmail", ""));
        params.put("player_id", activity.userIdPrefs.getString("userId", ""));
        params.put("amount", amount);
        params.put("infos", infos);
        // The spinner must have a selection when the body is built, because toString is called on
        // the selected item at send time.
        params.put("method", activity.paymentMethodSpinner.getSelectedItem().toString());
        return params;
    }

    public WithdrawalRequest(RequestWithdrawalActivity activity, String url, WithdrawalResponseListener listener, WithdrawalRequestErrorListener errorListener, String amount, String infos) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.amount = amount;
        this.infos = infos;
    }
}
