package k2;

import com.android.volley.AuthFailureError;

/** Adapter: the obfuscated name of Volley's AuthFailureError. */
public class a_2 extends AuthFailureError {
}
