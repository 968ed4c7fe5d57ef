/*
 * POST request that submits the player's email and the referral code typed into the activity's
 * field; its string reply goes to a ReferralCodeResponseListener.
 */
package app.ixriria.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.tortarix.ixriria.Activity.ReferralCodeActivity;

import java.util.HashMap;
import java.util.Map;

public final class ReferralCodeRequest extends StringRequest {

    public final ReferralCodeActivity activity;
    public final String email;

    public ReferralCodeRequest(ReferralCodeActivity activity, String url, ReferralCodeResponseListener responseListener, ReferralCodeErrorListener errorListener, String email) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
        this.email = email;
    }

    @Override
    public final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("referral", activity.referralCodeField.getEditText().getText().toString());
        return params;
    }
}
