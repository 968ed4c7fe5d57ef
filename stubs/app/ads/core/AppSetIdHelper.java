package app.ads.core;

/** Stand-in for the ad SDK's internals that app/ads/core uses (not rebuilt): the app set id lookup; only its callback is used. */
public final class AppSetIdHelper {
    private AppSetIdHelper() {
    }

    public interface Callback {
        void onSuccess(String appSetId);

        void onFailure(Throwable error);
    }
}
