package app.ads.core;

/**
 * Notifies the video controller of events it accepts.
 */
public final class ViewEventForwarder implements EventHandler
{
	public ViewEventForwarder(VideoAdController owner) {
		this.owner = owner;
	}

	@Override public final void  onEvent(AdsEvent event)
	{
		// Events the controller does not accept are dropped without notifying it.
		if(VideoAdController.acceptsEvent(owner, event)) {
			owner.notifyChanged();
		}
	}

	public final VideoAdController owner;
}
