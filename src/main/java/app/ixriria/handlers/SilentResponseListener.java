package app.ixriria.handlers;

import org.json.JSONException;
import org.json.JSONObject;

public final class SilentResponseListener implements k2.q_2.b_2 {

    @Override
    public void a(Object response) {
        try {
            JSONObject jsonObject = new JSONObject((String) response);
            String success = jsonObject.getString("success");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
