package app.ixriria.handlers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects a String JSON body. A malformed body or a missing "success" key only prints a stack
 * trace.
 */
public final class SuccessResponseListener implements k2.q_2.b_2 {
    @Override
    public void a(Object o) {
        String response = (String) o;
        try {
            JSONObject responseObject = new JSONObject(response);
            responseObject.getString("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
