/*
 * Parses the registration reply string as JSON and acts on its "success" field. "1" starts a POST
 * to the players endpoint and hands this listener to RegisterPlayerRequest. "emailError" and
 * "deviceError" restore the register button and show the server's message under the matching
 * field. A reply that is not JSON or lacks a read key lands in the catch, which also restores the
 * button.
 */
package app.ixriria.handlers;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.Response;
import com.tortarix.ixriria.Activity.RegisterActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterResponseListener implements Response.Listener<String> {
    /**
     * Registration inputs kept for the player request, which receives this listener rather than
     * the values themselves.
     */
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
    public void onResponse(String responseNew) {
        try {
            JSONObject object = new JSONObject(responseNew);
            String success = object.getString("success");
            // On "1", queues the request to baseUrl + "/api/players/new". The loading view is left
            // for the follow-up handlers, which restore the form unless the player is created.
            if (success.equals("1")) {
                StringRequest playerRequest = new RegisterPlayerRequest(this, activity.baseUrl + "/api/players/new",
                        new RegisterResponseHandler(this),
                        new RegisterErrorListener(activity));
                // A new request queue is created for this one request on each successful reply.
                RequestQueue requestQueue = Volley.newRequestQueue(activity);
                // 10000 ms timeout per attempt, with Volley's default retry count and backoff
                // multiplier.
                playerRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(playerRequest);
            }
            // The checks are separate ifs, but success holds one string, so at most one matches;
            // any other value, such as "0", changes nothing on screen.
            if (success.equals("emailError")) {
                activity.loadingView.setVisibility(View.GONE);
                activity.registerButton.setVisibility(View.VISIBLE);
                String message = object.getString("message_email");
                activity.emailErrorText.setVisibility(View.VISIBLE);
                // The message is prefixed with "* ", so "taken" shows as "* taken".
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
