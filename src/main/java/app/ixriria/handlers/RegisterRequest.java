/*
 * Sends a new account's username, email and password as a POST form and adds the device's Android
 * ID as "device". The reply goes to RegistrationResponseListener and failures go to
 * RegistrationErrorListener. The three user details are fixed when the request is built, while the
 * ID is looked up only when Volley asks for the body.
 */
package app.ixriria.handlers;

import android.provider.Settings;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.tortarix.ixriria.Activity.VerifyRegistrationByEmailActivity;

import java.util.HashMap;
import java.util.Map;

public final class RegisterRequest extends StringRequest {

    public final VerifyRegistrationByEmailActivity activity;
    public final String username;
    public final String email;
    public final String password;

    public RegisterRequest(VerifyRegistrationByEmailActivity activity,
                    String url,
                    RegistrationResponseListener responseListener,
                    RegistrationErrorListener errorListener,
                    String username, String email, String password) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
        this.username = username;
        this.email = email;
        this.password = password;
    }

    /*
       Sending new user's details to server via POST request.
    */
    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("email", email);
        map.put("password", password);

        // The device's Android ID is sent along with the user's details.
        String android_id = Settings.Secure.getString(activity.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        map.put("device", android_id);

        return map;

    }
}
