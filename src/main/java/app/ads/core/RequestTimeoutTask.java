/*
 * Fires a request timeout at most once. The first run marks the task done, then posts a
 * notification with the message if a listener is set. It logs a timeout alert only when the timing
 * reports no time remaining.
 */
package app.ads.core;

import app.ads.services.AppServices;

/**
 * Runs once: notifies the listener and reports a native request timeout.
 */
public final class RequestTimeoutTask implements TaskUtil.Completable
{
	public RequestTimeoutTask(TimeoutListener listener, String message, TaskUtil.Timing timing)
	{
		this.listener = listener;
		this.message = message;
		this.timing = timing;
	}

	@Override public final boolean isDone() {
		return done;
	}

	@Override public final void run()
	{
		// Testing and setting the flag under one lock stops two concurrent runs from both
		// notifying.
		synchronized(this) {
			if(done) {
				return;
			}

			done = true;
		}

		if(listener != null) {
			TaskUtil.post(new NotifyListenerTask(listener, message));
		}

		if(timing.remainingMillis() == 0L) {
			AppServices.getInstance().getLogger().alert(true, "RequestNotFilled called due to a native timeout. " +
				"Timeout set to: " + timing.timeoutMillis + " ms. " +
				"Execution took: " + (System.currentTimeMillis() - (timing.startMillis - timing.timeoutMillis)) + " ms. " +
				"AdView request not yet started.", 0, 0);
		}
	}

	public final TimeoutListener listener;
	public final String message;
	public final TaskUtil.Timing timing;
	public boolean done;
}
