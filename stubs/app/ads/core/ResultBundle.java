package app.ads.core;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the ad SDK's internals that app/ads/core uses (not rebuilt): the SDK's JSON wrapper, over an org.json JSONObject. */
public final class ResultBundle {
    public final JSONObject json;

    public ResultBundle() {
        this(new JSONObject());
    }

    public ResultBundle(JSONObject json) {
        this.json = json;
    }

    /** the int under key, 0 when absent or not a number */
    public int getInt(String key) {
        return json.optInt(key);
    }

    public ResultBundle put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
