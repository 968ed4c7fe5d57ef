/*
 * POST request that registers a user with the username, email and image URL given at construction.
 * It adds a password and the device's Android ID, both gathered when the body is built. The
 * presenter supplies the activity whose context is used for the ID lookup.
 */
package app.ixriria.handlers;

import android.provider.Settings;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.tortarix.ixriria.Activity.RegisterActivity;

import java.util.HashMap;
import java.util.Map;

public final class RegisterUserRequest extends StringRequest {

    public final RegisterProfileHandler presenter;
    public final String username, email, imageUrl;

    public RegisterUserRequest(RegisterProfileHandler presenter, String url,
                               RegisterUserResponseListener responseListener,
                               RegisterErrorHandler errorListener, String username,
                               String email, String imageUrl) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.presenter = presenter;
        this.username = username;
        this.email = email;
        this.imageUrl = imageUrl;
    }

    @Override
    public final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("email", email);
        // The password comes from RegisterActivity.generatePassword() each time getParams runs, so
        // it is not kept in a field.
        params.put("password", RegisterActivity.generatePassword());
        params.put("image_url", imageUrl);
        // Settings.Secure.ANDROID_ID is read through the application context's content resolver.
        params.put("device", Settings.Secure.getString(presenter.activity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        return params;
    }
}
