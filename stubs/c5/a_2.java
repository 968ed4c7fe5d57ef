package c5;

/** Stand-in for the ad SDK's internal types that app/ads/AdComponent.java uses (not rebuilt): its null check. */
public final class a_2 {
    /** throws NullPointerException on null, else returns value */
    public static <T> T f0(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
