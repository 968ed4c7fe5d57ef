package app.ads.core;

/** Stand-in for the ad SDK's internals that app/ads/core uses (not rebuilt): the app set id callback, an AppSetIdHelper.Callback. */
public interface AppSetIdCallback extends AppSetIdHelper.Callback {
}
