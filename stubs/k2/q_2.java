package k2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Adapter: the obfuscated names of Volley's Response listeners. */
public final class q_2 {

    /** Response.Listener: a = onResponse */
    public interface b_2 {
        void a(Object response);
    }

    /** Response.ErrorListener: a = onErrorResponse */
    public interface a_2 extends Response.ErrorListener {
        void a(u_2 error);

        @Override
        default void onErrorResponse(VolleyError error) {
            a(error instanceof u_2 ? (u_2) error : new u_2(error));
        }
    }
}
