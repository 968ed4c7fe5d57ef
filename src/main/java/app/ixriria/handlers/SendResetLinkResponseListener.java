/*
 * Volley string listener that turns the reply into a JSONObject inside a try block.
 */
package app.ixriria.handlers;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the string body as JSON and takes no further action.
 */
public final class SendResetLinkResponseListener implements Response.Listener<String> {

    @Override
    public final void onResponse(String persistedResponse) {
        try {
            // The constructor throws JSONException for a body that is not a JSON object, such as
            // an HTML page.
            JSONObject jsonResponse = new JSONObject(persistedResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
