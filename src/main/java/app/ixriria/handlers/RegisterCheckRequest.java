/*
 * Builds a Volley POST whose form parameters are an email and the device's ANDROID_ID. Replies go
 * to a RegisterResponseListener, and failures go to a RegisterErrorListener.
 */
package app.ixriria.handlers;

import android.provider.Settings;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.tortarix.ixriria.Activity.RegisterActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request sending the email together with this device's Android ID.
 */
public final class RegisterCheckRequest extends StringRequest {

    /**
     * Held only to reach a Context for the content resolver when the parameters are built.
     */
    public final RegisterActivity activity;
    /**
     * Fixed at construction, so every send of this request uses the same address.
     */
    public final String email;

    public RegisterCheckRequest(RegisterActivity activity, String url, RegisterResponseListener responseListener, RegisterErrorListener errorListener, String email) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
        this.email = email;
    }

    @Override
    public final Map<String, String> getParams() throws AuthFailureError {
        // Volley calls getParams to form-encode the POST body, and a fresh map is built on each
        // call.
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        // The ANDROID_ID is read through the application context each time the parameters are
        // built.
        params.put("device", Settings.Secure.getString(activity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        return params;
    }
}
