package network;

/**
 * Adapter: the readable names of Volley's Response listeners, written over the obfuscated k2.q_2
 * ones, so that a listener of either kind fits any request.
 */
public final class Response {

    public interface ResponseListener extends k2.q_2.b_2 {
        void onResponse(Object response);

        @Override
        default void a(Object response) {
            onResponse(response);
        }
    }

    public interface ErrorListener extends k2.q_2.a_2 {
        void onErrorResponse(VolleyError error);

        @Override
        default void a(k2.u_2 error) {
            onErrorResponse((VolleyError) error);
        }
    }
}
