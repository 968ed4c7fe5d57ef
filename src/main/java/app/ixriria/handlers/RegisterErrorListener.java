package app.ixriria.handlers;

import android.view.View;

import com.tortarix.ixriria.Activity.RegisterActivity;

public final class RegisterErrorListener implements k2.q_2.a_2 {
    public final RegisterActivity activity;

    public RegisterErrorListener(RegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the loading view and shows the register button again so the user can retry after a
     * failed request.
     */
    @Override
    public void a(k2.u_2 error) {
        error.printStackTrace();
        activity.loadingView.setVisibility(View.GONE);
        activity.registerButton.setVisibility(View.VISIBLE);
    }
}
