package app.ixriria.handlers;

import org.json.JSONException;
import org.json.JSONObject;

import network.Response.ResponseListener;

/**
 * Parses the string body as JSON and takes no further action.
 */
public final class ParseErrorResponseListener implements ResponseListener {

    @Override
    public final void onResponse(Object response) {
        String persistedResponse = (String)response;
        try {
            JSONObject jsonResponse = new JSONObject(persistedResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
