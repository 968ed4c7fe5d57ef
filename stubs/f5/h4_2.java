package f5;

/** Stand-in for the AdMob SDK (not rebuilt): its internal UnifiedNativeAd; never made. */
public abstract class h4_2 extends z3.j {
}
