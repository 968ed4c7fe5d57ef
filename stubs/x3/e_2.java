package x3;

/** Stand-in for the AdMob SDK (not rebuilt): the obfuscated name of its AdRequest. */
public final class e_2 {
    /** the inlined build(): AdRequest(builder) */
    public e_2(a_2 builder) {
    }

    /** AdRequest.Builder */
    public static final class a_2 {
        public a_2() {
        }

        /** build */
        public e_2 a() {
            return new e_2(this);
        }
    }
}
