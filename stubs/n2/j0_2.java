package n2;

/**
 * Stand-in for the Facebook sign-in SDK (not rebuilt): the obfuscated name of its ProfileManager,
 * holding the current profile.
 */
public final class j0_2 {
    private static final j0_2 instance = new j0_2();

    public h0 current;

    /** getInstance */
    public static j0_2 a() {
        return instance;
    }

    /** setCurrentProfile */
    public void b(h0 profile, boolean writeToCache) {
        // writeToCache is ignored, so nothing is persisted.
        current = profile;
    }
}
