package com.facebook.ads;

/** Stand-in for the Audience Network SDK (not rebuilt): the error a load reports: no fill. */
public final class AdError {
    /**
     * Package-private here, with no error code or message, unlike the SDK's public
     * AdError.NO_FILL.
     */
    static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
