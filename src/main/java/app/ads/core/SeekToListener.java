package app.ads.core;

/**
 * Seeks the video to the time carried by the event.
 */
public final class SeekToListener implements EventHandler
{
	public SeekToListener(VideoAdController videoView) {
		this.videoView = videoView;
	}

	@Override public final void onEvent(AdsEvent event)
	{
		VideoAdController player = videoView;

		if(VideoAdController.acceptsEvent(player, event) && player.canSeek) {
			if(player.seekFinished) {
				player.seekFinished = false;
			}

			player.pendingEvent = event;

			final int seek = event.data.getInt("time");
			// Duration is in milliseconds and the event time is in seconds. Division truncates, so
			// 30500 ms gives 30, and seeking to 30 s counts as the end.
			int dur = player.player.getDuration() / 1000;

			player.player.setOnSeekCompleteListener(player);
			player.player.seekTo(seek * 1000);

			// Seeking to the very end: treat the seek as finished
			if(dur == seek) {
				player.seekFinished = true;
			}
		}
	}

	public final VideoAdController videoView;
}
