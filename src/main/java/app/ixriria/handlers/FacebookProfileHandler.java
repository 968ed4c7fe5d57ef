/*
 * Receives the profile JSON through a(), takes out the name, email and picture url, and queues one
 * Volley request carrying the three values. The reply goes to CreatePlayerResponseListener and
 * failures go to ErrorViewListener; the request and both listeners are given this handler.
 */
package app.ixriria.handlers;

import android.view.View;

import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tortarix.ixriria.Activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import n2.a0_2.c_2;

/**
 * Turns the profile JSON into a player registration POST to baseUrl plus "/api/players/new".
 */
public final class FacebookProfileHandler implements c_2 {

    /**
     * Source of baseUrl, errorText and the Volley context; the response listener also reaches the
     * login views through this field.
     */
    public final LoginActivity activity;

    public FacebookProfileHandler(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final JSONObject response) {
        try {
            // A missing name, email or picture.data.url throws JSONException. It is logged and no
            // request is sent.
            final String playerName = response.getString("name");
            final String playerEmail = response.getString("email");
            final String playerImage = response
                                        .getJSONObject("picture")
                                        .getJSONObject("data")
                                        .getString("url");
            // The earlier error text is cleared only once all three fields have parsed.
            activity.errorText.setVisibility(View.GONE);
            activity.errorText.setText(null);
            // The email is passed twice: once as request data and once to the response listener,
            // which saves it only after the server answers.
            final StringRequest createPlayerRequest = new CreatePlayerRequest(
                    this,
                    activity.baseUrl + "/api/players/new",
                    // Response handler.
                    new CreatePlayerResponseListener(this, playerEmail),
                    // Error handler.
                    new ErrorViewListener(this),
                    playerName,
                    playerEmail,
                    playerImage
            );
            // A new RequestQueue is built on every call, so each profile response gets its own
            // queue.
            final RequestQueue requestQueue = Volley.newRequestQueue(activity);
            // The first attempt gets 10000 ms. With Volley's default of one retry and a backoff
            // multiplier of 1, the retry waits 10000 + 10000 × 1 = 20000 ms.
            createPlayerRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The request is sent asynchronously; its result arrives later on the listeners passed
            // to CreatePlayerRequest.
            requestQueue.add(createPlayerRequest);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }
}
