package app.ads.core;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad SDK's internals that app/ads/core uses (not rebuilt): the task helpers; a run-once task, a deadline, and posting to the main thread. */
public final class TaskUtil {
    private TaskUtil() {
    }

    /** A task that reports whether it has run. */
    public interface Completable extends Runnable {
        boolean isDone();

        @Override
        void run();
    }

    /**
     * A timeout: startMillis is, as RequestTimeoutTask's "Execution took" reads it, the moment
     * the time runs out (start + timeoutMillis), on System.currentTimeMillis().
     */
    public static final class Timing {
        public final long timeoutMillis;
        public final long startMillis;

        public Timing(long timeoutMillis, long startMillis) {
            this.timeoutMillis = timeoutMillis;
            this.startMillis = startMillis;
        }

        /** the time left, 0 once it has run out */
        public long remainingMillis() {
            return Math.max(0L, startMillis - System.currentTimeMillis());
        }
    }

    /** runs the task on the main thread */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
