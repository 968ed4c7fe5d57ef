package app.ads.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Holds the scheduled futures and the executor for the config's timers.
 */
public final class TimerHolder
{
	public TimerHolder(AdsConfig c) {
		config = c;
		// A single thread runs all of this config's timers in the order they fall due.
		executor = Executors.newSingleThreadScheduledExecutor();
	}

	public ScheduledFuture<?> pendingRefresh, pendingTimeout;

	public final ScheduledExecutorService executor;
	public final AdsConfig config;
}
