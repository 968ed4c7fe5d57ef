package app.ixriria.handlers;

import java.util.HashMap;
import java.util.Map;

import k2.a_2;
import l2.l_2;

/**
 * Sends the email and the entered reset code as form fields "email" and "code".
 */
public final class VerifyCodeRequest extends l_2 {

    public final String email;
    public final String code;

    public VerifyCodeRequest(
                String url,
                ResetCodeResultHandler handler,
                PrintingErrorListenerE errorHandler,
                final String email,
                final String code
    ) {
        super(1, url, handler, errorHandler);
        this.email = email;
        this.code = code;
    }

    @Override
    public final Map<String, String> v() throws a_2 {
        final Map<String, String> params = new HashMap<>();
        params.put("email", this.email);
        params.put("code", this.code);
        return params;
    }
}
