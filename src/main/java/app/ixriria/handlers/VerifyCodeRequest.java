/*
 * POST request that sends an email and the reset code entered for it, with the reply going to
 * ResetCodeResultHandler and failures to ResetCodeErrorListener.
 */
package app.ixriria.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class VerifyCodeRequest extends StringRequest {

    public final String email;
    public final String code;

    public VerifyCodeRequest(
                String url,
                ResetCodeResultHandler handler,
                ResetCodeErrorListener errorHandler,
                final String email,
                final String code
    ) {
        super(Request.Method.POST, url, handler, errorHandler);
        this.email = email;
        this.code = code;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        final Map<String, String> params = new HashMap<>();
        params.put("email", this.email);
        // The code is sent exactly as given, with no trimming or format check here.
        params.put("code", this.code);
        return params;
    }
}
