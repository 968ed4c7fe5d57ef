package k2;

import com.android.volley.Request;

/**
 * Adapter: the obfuscated name of Volley's Request. The code assigns the retry policy to the
 * field k; the queue (k2.p) hands it to setRetryPolicy.
 */
public abstract class o_2<T> extends Request<T> {
    public f k;

    public o_2(int method, String url, q_2.a_2 errorListener) {
        super(method, url, errorListener);
    }
}
