/*
 * POSTs a username change. The form pairs the new username given at construction with the email
 * saved under "userEmail" in the activity's emailPrefs, and the reply goes to the username-change
 * response and error listeners.
 */
package app.ixriria.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.tortarix.ixriria.Activity.EditProfileActivity;

import java.util.HashMap;
import java.util.Map;

public final class EditProfileRequest extends StringRequest {

    public final EditProfileActivity activity;
    public final String username;

    public EditProfileRequest(EditProfileActivity activity, String url, UsernameChangeResponseListener responseListener, UsernameChangeErrorListener errorListener, String username) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
        this.username = username;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        // Volley calls getParams when it encodes the body, so the email is read at send time
        // rather than at construction; if none is saved, an empty string is sent.
        Map<String, String> map = new HashMap<>();
        map.put("email", activity.emailPrefs.getString("userEmail", ""));
        map.put("username", username);
        return map;
    }
}
