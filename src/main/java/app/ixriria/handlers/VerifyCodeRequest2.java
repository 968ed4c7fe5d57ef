package app.ixriria.handlers;

import java.util.HashMap;
import java.util.Map;

import network.AuthFailureError;
import requests.ParamsRequest;

/**
 * POST request sending the email and the entered code. Both values are fixed when the request is
 * constructed.
 */
public final class VerifyCodeRequest2 extends ParamsRequest {

    public final String email, code;

    public VerifyCodeRequest2(String url, VerifyCodeResponseListener responseListener, SetsErrorListener errorListener, String email, String code) {
        super(1, url, responseListener, errorListener); // 1: POST
        this.email = email;
        this.code = code;
    }

    @Override
    public final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("code", code);
        return params;
    }
}
