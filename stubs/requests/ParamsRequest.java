package requests;

import k2.q_2;

/**
 * Adapter: the readable name of the form POST request (l2.l_2, Volley's StringRequest); its
 * subclasses override getParams() itself.
 */
public class ParamsRequest extends l2.l_2 {
    public ParamsRequest(int method, String url, q_2.b_2 listener, q_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }
}
