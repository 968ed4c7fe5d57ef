package n2;

/** Stand-in for the Facebook sign-in SDK (not rebuilt): the obfuscated name of its Profile. */
public final class h0 {
    public static final String g = "id";
}
