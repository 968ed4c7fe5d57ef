package app.ads.core;

/** Stand-in for the ad SDK's internals that app/ads/core uses (not rebuilt): tells a TimeoutListener of the timeout, with its message. */
public final class NotifyListenerTask implements Runnable {
    public final TimeoutListener listener;
    public final String message;

    public NotifyListenerTask(TimeoutListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        listener.onTimeout(message);
    }
}
