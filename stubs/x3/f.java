package x3;

/** Stand-in for the AdMob SDK (not rebuilt): the obfuscated name of its AdSize. */
public final class f {
    /** the banner size the code asks for */
    public static final f g = new f();

    private f() {
    }
}
