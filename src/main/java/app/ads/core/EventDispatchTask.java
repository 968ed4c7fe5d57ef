/*
 * Delivers one event to every handler registered under its name. It copies the session's handler
 * list while holding the listener map's lock, then calls each handler outside the lock with one
 * shared AdsEvent wrapper.
 */
package app.ads.core;

import app.ads.services.AppServices;
import java.util.ArrayList;

/**
 * Delivers an event to a copy of the handlers registered for its name.
 */
public final class EventDispatchTask implements Runnable
{
	public EventDispatchTask(AdsSession registry, String eventName, ResultBundle event)
	{
		this.registry = registry;
		this.eventName = eventName;
		this.event = event;
	}

	@Override public final void run()
	{
		ArrayList<EventHandler> listeners;

		synchronized(registry.listeners) {
			final ArrayList<EventHandler> watchers = registry.listeners.get(eventName);

			if(watchers == null) {
				return;
			}

			// Iterating a copy means handlers run without the lock held, and changes to the
			// registered list during delivery don't affect this pass.
			listeners = new ArrayList<EventHandler>(watchers);
		}

		AdsEvent events = new AdsEvent(event);

		for(EventHandler listener: listeners) {
			// A RuntimeException from one handler is logged and printed, and the remaining
			// handlers still run.
			try {
				listener.onEvent(events);
			}
			catch(RuntimeException error) {
				String message = error.toString();
				AppServices.getInstance().getLogger().alert(true, message, 0, 0);
				error.printStackTrace();
			}
		}
	}

	public final AdsSession registry;
	public final String eventName;
	public final ResultBundle event;
}
