package app.ads;

import android.os.SystemClock;

/** Stand-in for the ad SDK's internals that app/ads/core uses (not rebuilt): a timeout; when it was started, for how long, and whether its work is done. */
public final class TimeoutController {
    public boolean started;
    public boolean done;
    public long timeoutMillis;
    /** SystemClock.uptimeMillis() at start */
    public long startedAt;

    public void start(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        startedAt = SystemClock.uptimeMillis();
        started = true;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
