package l2;

import com.android.volley.toolbox.JsonObjectRequest;

import k2.q_2;

/** Adapter: the obfuscated name of Volley's JsonObjectRequest (GET, parsed JSONObject). */
public class h extends JsonObjectRequest {
    public h(String url, q_2.b_2 listener, q_2.a_2 errorListener) {
        super(url, listener::a, errorListener);
    }
}
