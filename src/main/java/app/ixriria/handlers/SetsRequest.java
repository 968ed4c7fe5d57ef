/*
 * POST request that asks for set data for the player, subcategory and level held in the
 * SetsActivity; the reply goes to the progress listener.
 */
package app.ixriria.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.tortarix.ixriria.Activity.SetsActivity;

import java.util.HashMap;
import java.util.Map;

public final class SetsRequest extends StringRequest {

    public final SetsActivity activity;

    public SetsRequest(SetsActivity activity, String url, SetsProgressResponseListener responseListener, SetsProgressErrorListener errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("player_id", activity.userId);
        params.put("subcategory_id", activity.subcategoryId);
        params.put("level", activity.level);
        return params;
    }
}
