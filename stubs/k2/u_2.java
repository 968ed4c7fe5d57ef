package k2;

import com.android.volley.VolleyError;

/**
 * Adapter: the obfuscated name of Volley's VolleyError, written over network.VolleyError,
 * wrapping the error Volley reports.
 */
public class u_2 extends network.VolleyError {
    public u_2(VolleyError cause) {
        super(cause);
    }
}
