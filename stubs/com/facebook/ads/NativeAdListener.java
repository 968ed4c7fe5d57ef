package com.facebook.ads;

/** Stand-in for the Audience Network SDK (not rebuilt): the listener of a native ad's load. */
public interface NativeAdListener {
    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
