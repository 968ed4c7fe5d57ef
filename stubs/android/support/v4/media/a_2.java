package android.support.v4.media;

import i2.p;

/** Stand-in for the AdColony SDK (not rebuilt): the R8-merged AdColonyInterstitialListener. */
public abstract class a_2 {
    public a_2() {
    }

    /** onRequestFilled: never called, since no request is filled */
    public abstract void d(p interstitial);

    /** onClosed */
    public void b() {
    }

    /** onRequestNotFilled (zone argument dropped): what every interstitial request gets here */
    public void c() {
    }

    /** onExpiring */
    public void e() {
    }
}
