package app.ixriria.handlers;

import com.tortarix.ixriria.Activity.ChangePasswordActivity;

import java.util.HashMap;
import java.util.Map;

import k2.a_2;
import l2.l_2;

/**
 * Sends the new password and its confirmation. Comparing the two is left to the server's reply.
 */
public final class ChangePasswordRequest extends l_2 {

    public final ChangePasswordActivity activity;
    public final String newPassword;
    public final String confirmPassword;

    public ChangePasswordRequest(
                ChangePasswordActivity activity,
                String url,
                PasswordChangeResultHandler handler,
                PrintingErrorListenerD errorHandler,
                final String newPassword,
                final String confirmPassword
    ) {
        super(1, url, handler, errorHandler);
        this.activity = activity;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    @Override
    public final Map<String, String> v() throws a_2 {
        final Map<String, String> params = new HashMap<>();
        // The email is read from the activity when the fields are built, not when this request is
        // constructed.
        params.put("email", this.activity.email);
        params.put("new_password", this.newPassword);
        params.put("confirm_password", this.confirmPassword);
        return params;
    }
}
