package app.ixriria.handlers;

import java.util.HashMap;
import java.util.Map;

import requests.ParamsRequest;

/**
 * POST request that sends only the email address to ask for a verification code.
 */
public final class VerifyEmailRequest extends ParamsRequest {

    public final String email;

    public VerifyEmailRequest(String url, VerifyEmailResponseListener responseListener, VerifyEmailErrorListener errorListener, String email) {
        super(1, url, responseListener, errorListener); // 1: POST
        this.email = email;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        return params;
    }
}
