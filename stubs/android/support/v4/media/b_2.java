package android.support.v4.media;

/** R8 outline (not a media API): the string concatenation it merged under this name. */
public final class b_2 {
    private b_2() {
    }

    public static String g(String a, String b) {
        return a + b;
    }
}
