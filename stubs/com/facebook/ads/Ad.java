package com.facebook.ads;

/** Stand-in for the Audience Network SDK (not rebuilt): the ad a listener is told about. */
public interface Ad {
}
