/*
 * POST request whose only form parameter is the email given at construction; the server reply goes
 * to a VerifyEmailResponseListener.
 */
package app.ixriria.handlers;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class VerifyEmailRequest extends StringRequest {

    public final String email;

    public VerifyEmailRequest(String url, VerifyEmailResponseListener responseListener, VerifyEmailErrorListener errorListener, String email) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.email = email;
    }

    @Override
    public final Map<String, String> getParams() {
        // A new map is built on each call, so every request body is rebuilt from the email field.
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        return params;
    }
}
