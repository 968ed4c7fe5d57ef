/*
 * POST request that registers a player with the username, email and image URL it was given, plus a
 * generated password and the device's ANDROID_ID. Replies go to CreatePlayerResponseListener and
 * failures to ErrorViewListener.
 */
package app.ixriria.handlers;

import android.provider.Settings;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.tortarix.ixriria.Activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public final class CreatePlayerRequest extends StringRequest {

    public final String username;
    public final String email;
    public final String imageUrl;

    public final FacebookProfileHandler profileHandler;

    public CreatePlayerRequest(
            final FacebookProfileHandler profileHandler,
            final String url,
            final CreatePlayerResponseListener listener,
            final ErrorViewListener errorListener,
            final String username,
            final String email,
            final String imageUrl
    ) {
        super(Request.Method.POST, url, listener, errorListener);
        this.profileHandler = profileHandler;
        this.username = username;
        this.email = email;
        this.imageUrl = imageUrl;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        final Map<String, String> params = new HashMap<>();
        // The password is generated inside getParams, so it is produced when Volley builds the
        // body, not when the request object is created.
        final String encodedPassword = LoginActivity.generatePassword();
        // This lookup needs profileHandler.activity to be available when the body is built; the
        // result is sent as the device field.
        final String userDevice = Settings.Secure.getString(
                this.profileHandler.activity.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
        params.put("username", this.username);
        params.put("email", this.email);
        params.put("password", encodedPassword);
        params.put("image_url", this.imageUrl);
        params.put("device", userDevice);
        return params;
    }
}
