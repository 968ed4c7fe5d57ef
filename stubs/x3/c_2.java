package x3;

/** Stand-in for the AdMob SDK (not rebuilt): the obfuscated name of its AdListener. */
public abstract class c_2 {
    public c_2() {
    }

    /** onAdLoaded */
    public void g() {
    }

    /** onAdClosed */
    public void b() {
    }

    /** onAdFailedToLoad(errorCode) */
    public void c(int errorCode) {
    }

    /** one of onAdLeftApplication / onAdOpened / onAdClicked */
    public void f() {
    }

    /** one of onAdLeftApplication / onAdOpened / onAdClicked */
    public void h() {
    }

    /** one of onAdLeftApplication / onAdOpened / onAdClicked */
    public void o() {
    }
}
