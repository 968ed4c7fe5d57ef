package app.ixriria.handlers;

import java.util.HashMap;
import java.util.Map;

public final class SendResetLinkRequest extends l2.l_2 {

    public final String email;

    public SendResetLinkRequest(String url, ParseErrorResponseListener responseListener, PrintErrorListenerGamma errorListener, String email) {
        super(1, url, responseListener, errorListener);
        this.email = email;
    }

    @Override
    public final Map<String, String> v() {
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        return map;
    }
}
