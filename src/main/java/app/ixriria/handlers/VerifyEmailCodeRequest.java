/*
 * Volley StringRequest that posts a form with "email" and "code" parameters. Replies go to a
 * VerifyCodeResponseListener, and failures go to a VerifyEmailCodeErrorListener.
 */
package app.ixriria.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request sending the email and the entered code. Both values are fixed when the request is
 * constructed.
 */
public final class VerifyEmailCodeRequest extends StringRequest {

    /**
     * Both are final, so resending this request object posts the same pair.
     */
    public final String email, code;

    public VerifyEmailCodeRequest(String url, VerifyCodeResponseListener responseListener, VerifyEmailCodeErrorListener errorListener, String email, String code) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.email = email;
        this.code = code;
    }

    @Override
    public final Map<String, String> getParams() throws AuthFailureError {
        // Volley reads this map to form-encode the body, and a new map is made on every call.
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("code", code);
        return params;
    }
}
