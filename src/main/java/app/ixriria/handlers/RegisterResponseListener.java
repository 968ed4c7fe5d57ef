package app.ixriria.handlers;

import android.view.View;

import com.tortarix.ixriria.Activity.RegisterActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds email, password and name for the follow-up player request sent after a successful check.
 */
public final class RegisterResponseListener implements k2.q_2.b_2 {
    public final String email;
    public final String password;
    public final String name;
    public final RegisterActivity activity;

    public RegisterResponseListener(RegisterActivity activity, String email, String password, String name) {
        this.activity = activity;
        this.email = email;
        this.password = password;
        this.name = name;
    }

    @Override
    public void a(Object o) {
        String responseNew = (String) o;
        try {
            JSONObject object = new JSONObject(responseNew);
            String success = object.getString("success");
            // On "1", queues the request to baseUrl + "/api/players/new". The loading view is left
            // for the follow-up handlers, which restore the form unless the player is created.
            if (success.equals("1")) {
                k2.o_2 playerRequest = new RegisterRequest3(this, activity.baseUrl + "/api/players/new",
                        new RegisterResponseHandler(this),
                        new RegisterErrorListener(activity));
                k2.p requestQueue = l2.n_2.a(activity);
                playerRequest.k = new k2.f(10000);
                requestQueue.a(playerRequest);
            }
            // On "emailError" or "deviceError", hides the loader, restores the button and shows
            // the server message with a "* " prefix. Any other value leaves the UI unchanged.
            if (success.equals("emailError")) {
                activity.loadingView.setVisibility(View.GONE);
                activity.registerButton.setVisibility(View.VISIBLE);
                String message = object.getString("message_email");
                activity.emailErrorText.setVisibility(View.VISIBLE);
                activity.emailErrorText.setText("* " + message);
            }
            if (success.equals("deviceError")) {
                activity.loadingView.setVisibility(View.GONE);
                activity.registerButton.setVisibility(View.VISIBLE);
                String message = object.getString("message_device");
                activity.deviceErrorText.setVisibility(View.VISIBLE);
                activity.deviceErrorText.setText("* " + message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.loadingView.setVisibility(View.GONE);
            activity.registerButton.setVisibility(View.VISIBLE);
        }
    }
}
