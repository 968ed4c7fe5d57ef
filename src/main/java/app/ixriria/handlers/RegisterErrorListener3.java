package app.ixriria.handlers;

import android.view.View;

import com.tortarix.ixriria.Activity.RegisterActivity;

public final class RegisterErrorListener3 implements k2.q_2.a_2
{
	public final RegisterActivity activity;

	public RegisterErrorListener3(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(k2.u_2 error) {
		error.printStackTrace();
		activity.loadingView.setVisibility(View.GONE);
		activity.registerButton.setVisibility(View.VISIBLE);
	}
}
