package app.ixriria.handlers;

import java.util.HashMap;
import java.util.Map;

public final class EmailRequest extends l2.l_2 {

    public final String email;

    @Override
    public Map<String, String> v() throws k2.a_2 {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        return params;
    }

    public EmailRequest(String url, SplashLoginResponseListener listener, TraceErrorListener errorListener, String email) {
        super(1, url, listener, errorListener);
        this.email = email;
    }
}
