/*
 * POST request that sends an email and password as form fields, with the reply going to
 * LoginResultHandler and failures to LoginErrorHandler.
 */
package app.ixriria.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class LoginRequest extends StringRequest {

    public final String email;
    public final String password;

    public LoginRequest(
                String url,
                LoginResultHandler handler,
                LoginErrorHandler errorHandler,
                final String email,
                final String password
    ) {
        super(Request.Method.POST, url, handler, errorHandler);
        this.email = email;
        this.password = password;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        final Map<String, String> params = new HashMap<>();
        // Both values are fixed when the request is constructed and go out under the keys the
        // server reads.
        params.put("email", this.email);
        params.put("password", this.password);
        return params;
    }
}
