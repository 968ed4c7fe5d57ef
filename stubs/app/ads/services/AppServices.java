package app.ads.services;

import android.util.Log;

import app.ads.core.AdsSession;
import app.ads.core.ResultBundle;

/** Stand-in for the ad SDK's internals that app/ads/core uses (not rebuilt): the SDK's singleton, holding the session and the logger. */
public final class AppServices {
    private static final AppServices INSTANCE = new AppServices();

    private final AdsSession session = new AdsSession();
    private final Logger logger = new Logger();

    private AppServices() {
    }

    public static AppServices getInstance() {
        return INSTANCE;
    }

    public AdsSession getSession() {
        return session;
    }

    public Logger getLogger() {
        return logger;
    }

    /** puts value under key in the bundle */
    public static void setString(ResultBundle bundle, String key, String value) {
        bundle.put(key, value);
    }

    /** The SDK's logger: alert(print, message, level, channel) writes the message to the Android log under TAG when print is set. */
    public static final class Logger {
        public static final String TAG = "AdsSdk";

        public void alert(boolean print, String message, int level, int channel) {
            if (print) {
                Log.w(TAG, message);
            }
        }
    }
}
