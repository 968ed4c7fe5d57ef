package k2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/** Adapter: the obfuscated name of Volley's RequestQueue, handing on to it. */
public final class p {
    public final RequestQueue queue;

    public p(RequestQueue queue) {
        this.queue = queue;
    }

    /** add; a retry policy assigned to the request's field k is applied first */
    public Request<?> a(Request<?> request) {
        if (request instanceof o_2 && ((o_2<?>) request).k != null) {
            request.setRetryPolicy(((o_2<?>) request).k);
        }
        return queue.add(request);
    }
}
