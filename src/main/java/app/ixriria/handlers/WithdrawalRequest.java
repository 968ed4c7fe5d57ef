package app.ixriria.handlers;

import com.tortarix.ixriria.Activity.RequestWithdrawalActivity;

import java.util.HashMap;
import java.util.Map;

public final class WithdrawalRequest extends l2.l_2 {

    public final RequestWithdrawalActivity activity;
    public final String amount;
    public final String infos;


    @Override
    public Map<String, String> v() throws k2.a_2 {
        Map<String, String> params = new HashMap<>();
        params.put("player_email", activity.userEmailPrefs.getString("userEmail", ""));
        params.put("player_id", activity.userIdPrefs.getString("userId", ""));
        params.put("amount", amount);
        params.put("infos", infos);
        params.put("method", activity.paymentMethodSpinner.getSelectedItem().toString());
        return params;
    }

    public WithdrawalRequest(RequestWithdrawalActivity activity, String url, WithdrawalResponseListener listener, PrintStackErrorListener errorListener, String amount, String infos) {
        super(1, url, listener, errorListener);
        this.activity = activity;
        this.amount = amount;
        this.infos = infos;
    }
}
