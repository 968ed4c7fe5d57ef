package app.ixriria.handlers;

import android.view.View;
import android.widget.Toast;

import com.tortarix.ixriria.Activity.LoginActivity;

import k2.q_2;
import k2.u_2;

/**
 * Shows the error message and restores the login button so the user can retry.
 */
public final class LoginErrorHandler implements q_2.a_2 {

    public final LoginActivity activity;

    public LoginErrorHandler(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final u_2 error) {
        error.printStackTrace();
        Toast.makeText(
                this.activity,
                "ERROR : " + error.getMessage(),
                Toast.LENGTH_LONG
        ).show();
        // Loading is hidden and the button shown again, mirroring the failure branches of
        // LoginResultHandler.
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.loginButton.setVisibility(View.VISIBLE);
    }
}
