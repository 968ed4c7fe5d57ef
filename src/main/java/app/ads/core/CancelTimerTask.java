package app.ads.core;

import app.ads.services.AppServices;
import java.util.concurrent.Future;

/**
 * Cancels the session's pending future when enabled in the config and clears the holder's timer.
 */
public final class CancelTimerTask implements Runnable
{
	public CancelTimerTask(TimerHolder h) {
		holder = h;
	}

	@Override public final void run()
	{
		AdsConfig config = holder.config;

		// With refresh disabled, nothing is cancelled and pendingTimeout keeps its value.
		if(config.refreshEnabled) {
			AdsSession session = AppServices.getInstance().getSession();
			Future<?> pendingRefresh = session.refreshFuture;

			if(pendingRefresh != null) {
				if(!pendingRefresh.isCancelled()) {
					// Passing false lets a refresh that is already running finish. Only one that
					// has not started yet is stopped.
					session.refreshFuture.cancel(false/*mayInterruptIfRunning*/);
				}

				session.refreshFuture = null;
			}

			holder.pendingTimeout = null;
		}
	}

	public final TimerHolder holder;
}
