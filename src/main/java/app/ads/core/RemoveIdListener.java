package app.ads.core;

/**
 * Removes the id carried by the event from the store and releases it.
 */
public final class RemoveIdListener implements EventHandler
{
	public RemoveIdListener(IdStore store) {
		this.store = store;
	}

	@Override public final void onEvent(AdsEvent event)
	{

		int id = event.data.getInt("id");

		// Removes the element, not the index
		store.ids.remove(Integer.valueOf(id));
		// The id is released even if it was not in the list.
		store.idCache.release(id);
	}

	public final IdStore store;
}
