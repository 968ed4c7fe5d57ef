package n2;

/**
 * Stand-in for the Facebook sign-in SDK (not rebuilt): the obfuscated name of its
 * AccessTokenManager, holding the current token.
 */
public final class d_2 {
    private static final d_2 instance = new d_2();

    public a_2 current;

    /** getInstance */
    public static d_2 a() {
        return instance;
    }

    /** setCurrentAccessToken */
    public void d(a_2 token, boolean saveToCache) {
        // saveToCache is ignored, so nothing is persisted.
        current = token;
    }
}
