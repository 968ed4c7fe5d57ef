package app.ads;

/** Stand-in for the ad SDK's internals that app/ads/core uses (not rebuilt): a timeout; whether it was started and whether its work is done. */
public final class TimeoutController {
    public boolean started;
    public boolean done;

    public void start(long timeoutMillis) {
        started = true;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
