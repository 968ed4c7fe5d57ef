package z3;

import app.ads.m2_2;

/** Stand-in for the AdMob SDK (not rebuilt): the obfuscated name of its UnifiedNativeAd. */
public abstract class j {
    /** getAdvertiser */
    public abstract String a();

    /** getBody */
    public abstract String b();

    /** getCallToAction */
    public abstract String c();

    /** getHeadline */
    public abstract String d();

    /** getIcon */
    public abstract m2_2 e();

    /** getPrice */
    public abstract String f();

    /** getStarRating */
    public abstract Double g();

    /** getStore */
    public abstract String h();

    /** OnUnifiedNativeAdLoadedListener: a = onUnifiedNativeAdLoaded; never called, nothing loads */
    public interface a_2 {
        void a(f5.h4_2 ad);
    }
}
