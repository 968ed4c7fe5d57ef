package app.ads.core;

import android.media.MediaPlayer;

/**
 * Stand-in for the ad SDK's internals that app/ads/core uses (not rebuilt): a video ad's controller over its MediaPlayer; it accepts the events carrying its id.
 */
public final class VideoAdController implements MediaPlayer.OnSeekCompleteListener {
    public final int id;
    public final MediaPlayer player;
    public boolean canSeek;
    public boolean seekFinished;
    /** the event whose seek is under way, cleared when the seek completes */
    public AdsEvent pendingEvent;

    public VideoAdController(int id, MediaPlayer player) {
        this.id = id;
        this.player = player;
    }

    /** whether the event is addressed to this controller: its "id" is the controller's */
    public static boolean acceptsEvent(VideoAdController controller, AdsEvent event) {
        return event.data.getInt("id") == controller.id;
    }

    public void notifyChanged() {
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        pendingEvent = null;
    }
}
