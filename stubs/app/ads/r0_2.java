package app.ads;

/** Stand-in for the ad SDK's internal types that app/ads/AdComponent.java uses (not rebuilt): the shared instance androidx.lifecycle.f0_2.h, a provider of itself. */
public final class r0_2 implements j61<r0_2> {
    @Override
    public r0_2 get() {
        return this;
    }
}
