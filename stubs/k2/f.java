package k2;

import com.android.volley.DefaultRetryPolicy;

/** Adapter: the obfuscated name of Volley's DefaultRetryPolicy with a given timeout. */
public final class f extends DefaultRetryPolicy {
    public f(int timeoutMs) {
        super(timeoutMs, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }
}
