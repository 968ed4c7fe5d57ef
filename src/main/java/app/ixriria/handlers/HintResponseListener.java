/*
 * Volley success callback that parses the body as JSON and reads its "success" field; a malformed
 * body or a missing key only prints a stack trace.
 */
package app.ixriria.handlers;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class HintResponseListener implements Response.Listener<String> {

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String success = jsonObject.getString("success");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
