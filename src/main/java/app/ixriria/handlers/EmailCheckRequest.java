package app.ixriria.handlers;

import java.util.HashMap;
import java.util.Map;

public final class EmailCheckRequest extends l2.l_2 {

    public final String email;

    public EmailCheckRequest(String url,
                      ResetLinkResponseListener responseListener,
                      ResetLinkErrorListener errorListener,
                      String email) {
        super(1, url, responseListener, errorListener);
        this.email = email;
    }

    @Override
    public final Map<String, String> v() throws k2.a_2 {
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        return map;
    }
}
