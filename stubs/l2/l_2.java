package l2;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;
import java.util.Map;

import k2.o_2;
import k2.q_2;

/**
 * Adapter: the obfuscated name of Volley's StringRequest (the body decoded as a String); the
 * form fields come from v() = getParams().
 */
public class l_2 extends o_2<String> {
    public final q_2.b_2 listener;

    public l_2(int method, String url, q_2.b_2 listener, q_2.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    public Map<String, String> v() throws k2.a_2 {
        return null;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return v();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String charset = HttpHeaderParser.parseCharset(response.headers);
        String parsed = new String(response.data, Charset.forName(charset));
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.a(response);
    }
}
