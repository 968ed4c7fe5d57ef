/*
 * Builds a POST carrying only the given address as the "email" field; the reply goes to
 * SendResetLinkResponseListener and failures go to SendResetLinkErrorListener.
 */
package app.ixriria.handlers;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class SendResetLinkRequest extends StringRequest {

    public final String email;

    public SendResetLinkRequest(String url, SendResetLinkResponseListener responseListener, SendResetLinkErrorListener errorListener, String email) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.email = email;
    }

    @Override
    protected final Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        return map;
    }
}
