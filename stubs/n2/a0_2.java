package n2;

import org.json.JSONObject;

/** Stand-in for the Facebook sign-in SDK (not rebuilt): the obfuscated name of its GraphRequest. */
public final class a0_2 {
    private a0_2() {
    }

    /** GraphJSONObjectCallback: a = onCompleted, its response argument dropped */
    public interface c_2 {
        void a(JSONObject object);
    }
}
