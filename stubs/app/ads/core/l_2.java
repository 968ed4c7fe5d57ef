package app.ads.core;

import i2.k_2;

/** Stand-in for the AdColony SDK (not rebuilt): the obfuscated AdColonyAdViewListener. */
public abstract class l_2 {
    public l_2() {
    }

    /** onRequestFilled: never called, since no banner request is filled */
    public abstract void a(k_2 adView);
}
