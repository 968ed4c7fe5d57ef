package app.ads.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Future;

/** Stand-in for the ad SDK's internals that app/ads/core uses (not rebuilt): the session; the pending refresh and the event handlers by event name. */
public final class AdsSession {
    public Future<?> refreshFuture;
    public final HashMap<String, ArrayList<EventHandler>> listeners = new HashMap<>();
}
