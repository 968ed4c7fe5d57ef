package app.ads.core;

import app.ads.TimeoutController;

/** Stand-in for the ad SDK's internals that app/ads/core uses (not rebuilt): the app set id client; its id and the timeout of the lookup. */
public final class AppSetIdClient {
    public final TimeoutController timeout;
    public String appSetId;

    public AppSetIdClient(TimeoutController timeout) {
        this.timeout = timeout;
    }
}
