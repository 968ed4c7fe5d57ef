/*
 * Volley string listener that parses the body and reads its "success" entry; no view or stored
 * state is touched.
 */
package app.ixriria.handlers;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects a String JSON body. A malformed body or a missing "success" key only prints a stack
 * trace.
 */
public final class RemoveLetterResponseListener implements Response.Listener<String> {
    @Override
    public void onResponse(String response) {
        try {
            JSONObject responseObject = new JSONObject(response);
            // getString throws when the key is absent, which sends control to the catch.
            responseObject.getString("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
