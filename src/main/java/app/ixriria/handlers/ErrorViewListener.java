package app.ixriria.handlers;

import android.view.View;

public final class ErrorViewListener implements k2.q_2.a_2 {

    public final LoginResponseHandler holder;

    public ErrorViewListener(LoginResponseHandler holder) {
        this.holder = holder;
    }

    @Override
    public void a(k2.u_2 error) {
        error.printStackTrace();
        holder.activity.loadingView.setVisibility(View.GONE);
        holder.activity.loginView.setVisibility(View.VISIBLE);
    }
}
