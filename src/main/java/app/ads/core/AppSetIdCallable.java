package app.ads.core;

import app.ads.TimeoutController;
import app.ads.services.AppServices;
import java.util.concurrent.Callable;

/**
 * Starts the app set ID timeout if needed and returns the current app set ID in a result bundle.
 */
public final class AppSetIdCallable implements Callable<Object>
{
	public AppSetIdCallable(AppSetIdClient client)
	{
		this.client = client;
		this.timeoutMillis = 2000L;
	}

	@Override public final Object call() throws Exception
	{
		TimeoutController timeout = client.timeout;

		// The timeout is started only once, and a non-positive timeoutMillis skips it. The
		// constructor always sets 2000 ms.
		if(!timeout.started && timeoutMillis > 0L) {
			timeout.start(timeoutMillis);
		}

		ResultBundle data = new ResultBundle();
		AppServices.setString(data, "app_set_id", client.appSetId);
		return data;
	}

	public final AppSetIdClient client;
	public final long timeoutMillis;
}
