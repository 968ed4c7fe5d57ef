package i2;

/** Stand-in for the AdColony SDK (not rebuilt): the obfuscated name of its AdColonyInterstitial. */
public final class p {
    private p() {
    }

    /** show: never made, since no request is filled */
    public boolean c() {
        return false;
    }
}
