/*
 * Builds a POST that asks the server for a profile by the signed-in user's email, taken from
 * MainActivity.signedInEmail. The reply goes to ProfileLoadListener and failures go to
 * ProfileLoadErrorListener.
 */
package app.ixriria.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.tortarix.ixriria.Activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

public final class ProfileEmailRequest extends StringRequest {

    public final MainActivity activity;

    public ProfileEmailRequest(MainActivity activity, String url, ProfileLoadListener responseListener, ProfileLoadErrorListener errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    /*
        Sends the signed-in user's email; the response carries the
        user's profile details.
    */
    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        // The field is read when Volley encodes the body, so signedInEmail must already be set by
        // the time the request is sent.
        Map<String, String> map = new HashMap<>();
        map.put("email", activity.signedInEmail);
        return map;
    }
}
