package app.ixriria.handlers;

import com.tortarix.ixriria.Activity.RequestWithdrawalActivity;

public final class PrintStackErrorListener implements k2.q_2.a_2 {

    public final RequestWithdrawalActivity activity;

    public PrintStackErrorListener(RequestWithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k2.u_2 error) {
        // The request failed, so the button may send again.
        activity.sendRequestButton.setEnabled(true);
        error.printStackTrace();
    }
}
