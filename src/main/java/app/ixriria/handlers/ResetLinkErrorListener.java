package app.ixriria.handlers;

import android.view.View;

import com.tortarix.ixriria.Activity.SendResetLinkActivity;

public final class ResetLinkErrorListener implements k2.q_2.a_2 {

    public final SendResetLinkActivity activity;

    public ResetLinkErrorListener(SendResetLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(k2.u_2 error) {
        error.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
