/*
 * Builds a POST whose only form field is "email", holding the given address; the reply goes to
 * ResetLinkResponseListener and failures go to ResetLinkErrorListener.
 */
package app.ixriria.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class EmailCheckRequest extends StringRequest {

    public final String email;

    public EmailCheckRequest(String url,
                      ResetLinkResponseListener responseListener,
                      ResetLinkErrorListener errorListener,
                      String email) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.email = email;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        // Returns a new map on every call, holding only the email fixed at construction.
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        return map;
    }
}
