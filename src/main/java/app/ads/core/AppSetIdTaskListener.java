/*
 * Handles the end of the app set ID lookup task. On success it copies the result's id into the
 * shared client. On failure it logs the error with its stack trace. Either way it then marks the
 * client's timeout as done; AppSetIdCallable starts that same timeout.
 */
package app.ads.core;

import android.util.Log;
import app.ads.services.AppServices;
import app.appset.AppSetIdData;
import app.tasks.TaskCompleteListener;
import app.tasks.TaskResult;

/**
 * Stores the app set ID when the lookup task completes and reports success or failure.
 */
public final class AppSetIdTaskListener implements TaskCompleteListener<AppSetIdData>
{
	public AppSetIdTaskListener(AppSetIdClient client)
	{
		this.client = client;
		this.callback = null;
	}

	@Override public final void onComplete(TaskResult<AppSetIdData> task)
	{
		if(task.isSuccessful()) {
			client.appSetId = task.getResult().id;

			if(callback != null) {
				((AppSetIdHelper.Callback)callback).onSuccess(client.appSetId);
			}
		}
		else {
			Throwable error;

			if(task.getException() != null) {
				error = task.getException();
			}
			else {
				// A generic Throwable stands in for a missing exception, so the stack trace logged
				// below always has an error to render.
				error = new Throwable("Task failed with unknown exception.");
			}

			AppServices.getInstance().getLogger().alert(true, "App Set ID is not available. Unexpected exception occurred: " + Log.getStackTraceString(error), 0, 1);

			if(callback != null) {
				((AppSetIdHelper.Callback)callback).onFailure(error);
			}
		}

		client.timeout.setDone(true);
	}

	public final AppSetIdClient client;
	public final AppSetIdCallback callback;
}
