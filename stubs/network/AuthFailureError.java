package network;

/** Adapter: the readable name of Volley's AuthFailureError, written over k2.a_2. */
public class AuthFailureError extends k2.a_2 {
}
