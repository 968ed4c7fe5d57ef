/*
 * POST request that sends a password change for the email held by ChangePasswordActivity, handing
 * the reply to PasswordChangeResultHandler and failures to PasswordChangeErrorListener.
 */
package app.ixriria.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.tortarix.ixriria.Activity.ChangePasswordActivity;

import java.util.HashMap;
import java.util.Map;

public final class ChangePasswordRequest extends StringRequest {

    public final ChangePasswordActivity activity;
    public final String newPassword;
    public final String confirmPassword;

    public ChangePasswordRequest(
                ChangePasswordActivity activity,
                String url,
                PasswordChangeResultHandler handler,
                PasswordChangeErrorListener errorHandler,
                final String newPassword,
                final String confirmPassword
    ) {
        super(Request.Method.POST, url, handler, errorHandler);
        this.activity = activity;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        final Map<String, String> params = new HashMap<>();
        // email is read from the activity when Volley builds the body, not when the request is
        // constructed, so it reflects that field at send time.
        params.put("email", this.activity.email);
        // Both passwords are sent as given; nothing here checks that they match.
        params.put("new_password", this.newPassword);
        params.put("confirm_password", this.confirmPassword);
        return params;
    }
}
