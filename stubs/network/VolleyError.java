package network;

/** Adapter: the readable name of Volley's VolleyError; k2.u_2 is written over it. */
public class VolleyError extends com.android.volley.VolleyError {
    public VolleyError(Throwable cause) {
        super(cause);
    }
}
