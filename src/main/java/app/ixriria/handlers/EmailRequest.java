/*
 * A POST string request that sends the given email as its only form field, "email", and reports
 * its result to the splash login listeners.
 */
package app.ixriria.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class EmailRequest extends StringRequest {

    public final String email;

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        return params;
    }

    public EmailRequest(String url, SplashLoginResponseListener listener, SplashLoginErrorListener errorListener, String email) {
        super(Request.Method.POST, url, listener, errorListener);
        this.email = email;
    }
}
