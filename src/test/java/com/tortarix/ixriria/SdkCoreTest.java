/*
 * Drives ad SDK core classes directly under Robolectric: handler dispatch from an AdsSession, id
 * removal and video seeking on events, refresh-timer cancellation, request timeouts and the App
 * Set ID lookup. Events carry a ResultBundle. Work posted to the main looper runs only when a test
 * idles it. Logging is checked by reading ShadowLog entries for the AppServices logger tag. The
 * refresh test sets its future on the AppServices singleton session, which is where the cancel
 * task clears it.
 */
package com.tortarix.ixriria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.ads.TimeoutController;
import app.ads.core.AdsConfig;
import app.ads.core.AdsEvent;
import app.ads.core.AdsSession;
import app.ads.core.AppSetIdCallable;
import app.ads.core.AppSetIdClient;
import app.ads.core.AppSetIdTaskListener;
import app.ads.core.CancelTimerTask;
import app.ads.core.EventDispatchTask;
import app.ads.core.EventHandler;
import app.ads.core.IdStore;
import app.ads.core.RemoveIdListener;
import app.ads.core.RequestTimeoutTask;
import app.ads.core.ResultBundle;
import app.ads.core.SeekToListener;
import app.ads.core.TaskUtil;
import app.ads.core.TimerHolder;
import app.ads.core.VideoAdController;
import app.ads.services.AppServices;
import app.appset.AppSetIdData;
import app.tasks.TaskResult;

/** The ad SDK leftovers in app/ads/core, run through their own code over the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {

    /**
     * Every event has an id plus one integer under key; for example, event("time", 10, 5) carries
     * id 5 and time 10. The listeners below use that id to decide what they act on.
     */
    private static AdsEvent event(String key, int value, int id) {
        return new AdsEvent(new ResultBundle().put("id", id).put(key, value));
    }

    /** what the SDK logger wrote */
    private static String sdkLog() {
        // Messages are joined one per line, so an empty result means nothing was logged under that
        // tag.
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AppServices.Logger.TAG)) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    @Test
    public void eventDispatchDeliversToACopyOfTheNamedHandlersEvenWhenOneThrows() {
        AdsSession session = new AdsSession();
        List<String> heard = new ArrayList<>();
        ArrayList<EventHandler> handlers = new ArrayList<>();
        // the first handler changes the registered list while delivery runs over the copy
        handlers.add(e -> { heard.add("first " + e.data.getInt("id")); handlers.add(x -> heard.add("added")); });
        handlers.add(e -> heard.add("second " + e.data.getInt("id")));
        // A throwing handler must be contained: the handler after it still has to run.
        handlers.add(e -> { throw new IllegalStateException("broken handler"); });
        handlers.add(e -> heard.add("after the throw"));
        session.listeners.put("AdView.on_click", handlers);

        new EventDispatchTask(session, "AdView.on_click", new ResultBundle().put("id", 7)).run();
        // "added" is absent because the handler appended by the first one went into the registered
        // list, not into the copy being delivered.
        assertEquals(Arrays.asList("first 7", "second 7", "after the throw"), heard);

        heard.clear();
        // A name with no registered list delivers nothing and raises no error.
        new EventDispatchTask(session, "AdView.on_close", new ResultBundle().put("id", 7)).run();
        assertTrue(heard.isEmpty());
    }

    @Test
    public void idSeekAndViewListenersActOnTheirEvents() throws Exception {
        IdStore store = new IdStore();
        store.ids.addAll(Arrays.asList(1, 2, 3, 4));
        store.idCache.held.addAll(Arrays.asList(1, 3));
        // Event id 1 removes 1 from both ids and the cache's held set, leaving [2, 3, 4] and [3].
        new RemoveIdListener(store).onEvent(event("time", 0, 1));
        assertEquals(Arrays.asList(2, 3, 4), store.ids);
        assertEquals(Arrays.asList(3), new ArrayList<>(store.idCache.held));

        // The shadow player reports a 30500 ms duration with no preparation delay, so prepare()
        // completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("ad.mp4"), new ShadowMediaPlayer.MediaInfo(30500, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("ad.mp4");
        player.prepare();
        // The controller's id 5 matches the events below; the id-6 event at the end must leave the
        // position alone.
        VideoAdController video = new VideoAdController(5, player);
        video.canSeek = true;
        SeekToListener seek = new SeekToListener(video);

        AdsEvent middle = event("time", 10, 5);
        seek.onEvent(middle);
        // The event stays pending until the looper runs the seek; time 10 becomes a 10000 ms
        // position.
        assertSame(middle, video.pendingEvent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10000, player.getCurrentPosition());
        assertFalse(video.seekFinished);
        // Seeking to 30 s, which is 500 ms short of the duration, sets seekFinished, while 10 s
        // did not.
        seek.onEvent(event("time", 30, 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, player.getCurrentPosition());
        assertTrue(video.seekFinished);
        seek.onEvent(event("time", 12, 6));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, player.getCurrentPosition());
    }

    @Test
    public void cancelTimerStopsAPendingRefreshOnlyWhenEnabled() throws Exception {
        // With a new AdsConfig the task leaves the refresh future and the pending timeout
        // untouched; only after refreshEnabled is set does it act.
        AdsConfig config = new AdsConfig();
        TimerHolder holder = new TimerHolder(config);
        AdsSession session = AppServices.getInstance().getSession();
        ScheduledFuture<?> refresh = holder.executor.schedule(() -> { }, 1, TimeUnit.HOURS);
        ScheduledFuture<?> timeout = holder.executor.schedule(() -> { }, 1, TimeUnit.HOURS);
        session.refreshFuture = refresh;
        holder.pendingTimeout = timeout;

        new CancelTimerTask(holder).run();
        assertFalse(refresh.isCancelled());
        assertSame(refresh, session.refreshFuture);
        assertSame(timeout, holder.pendingTimeout);

        config.refreshEnabled = true;
        new CancelTimerTask(holder).run();
        // Once enabled, the task cancels the refresh and clears both references; the timeout is
        // only dropped from the holder, not checked as cancelled.
        assertTrue(refresh.isCancelled());
        assertNull(session.refreshFuture);
        assertNull(holder.pendingTimeout);

        // a refresh already running is not interrupted
        CountDownLatch running = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        List<String> outcome = new ArrayList<>();
        session.refreshFuture = holder.executor.submit(() -> {
            running.countDown();
            try {
                release.await();
                outcome.add("finished");
            } catch (InterruptedException e) {
                outcome.add("interrupted");
            }
        });
        // Waiting until the task has started makes the cancel below hit a future that is already
        // running.
        assertTrue(running.await(5, TimeUnit.SECONDS));
        new CancelTimerTask(holder).run();
        release.countDown();
        // The hour-long timeout is cancelled here so it does not stay queued on the executor being
        // shut down.
        timeout.cancel(false);
        holder.executor.shutdown();
        // Awaiting termination also makes the task's write to outcome visible before the
        // assertion.
        assertTrue(holder.executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("finished"), outcome);
    }

    @Test
    public void requestTimeoutNotifiesOnceAndReportsOnlyWhenNoTimeRemains() {
        List<String> heard = new ArrayList<>();
        long now = System.currentTimeMillis();
        // With the second Timing value one millisecond before now, no time remains, so this task
        // logs; the 2000 reappears as the timeout in the message.
        RequestTimeoutTask expired = new RequestTimeoutTask(heard::add, "zone-1", new TaskUtil.Timing(2000, now - 1));
        expired.run();
        expired.run();
        expired.run();
        // Idling runs anything the task posted to the main looper before the listener calls are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(expired.isDone());
        assertEquals(Arrays.asList("zone-1"), heard);
        String log = sdkLog();
        assertTrue(log, log.contains("RequestNotFilled called due to a native timeout. Timeout set to: 2000 ms."));
        // Occurrences are counted as pieces minus one; limit -1 keeps trailing empty pieces, so a
        // match at the very end still counts.
        assertEquals(log, 1, log.split("RequestNotFilled", -1).length - 1);

        ShadowLog.clear();
        // With a minute still left the listener is told, but nothing is logged.
        new RequestTimeoutTask(heard::add, "zone-2", new TaskUtil.Timing(2000, now + 60000)).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("zone-1", "zone-2"), heard);
        assertFalse(sdkLog().contains("RequestNotFilled"));
    }

    @Test
    public void appSetIdLookupStartsTheTimeoutThenStoresOrReportsTheId() throws Exception {
        AppSetIdClient client = new AppSetIdClient(new TimeoutController());
        client.appSetId = "set-42";
        AppSetIdCallable callable = new AppSetIdCallable(client);

        // The first call starts the client's timeout and answers with the current appSetId under
        // app_set_id.
        ResultBundle result = (ResultBundle) callable.call();
        assertEquals("set-42", result.json.optString("app_set_id"));
        assertTrue(client.timeout.started);

        client.appSetId = "set-43";
        // A second call reads appSetId again rather than returning the first answer.
        assertEquals("set-43", ((ResultBundle) callable.call()).json.optString("app_set_id"));

        // A successful task result stores its id and ends the timeout without logging.
        new AppSetIdTaskListener(client).onComplete(new TaskResult<>(true, new AppSetIdData("set-7"), null));
        assertEquals("set-7", client.appSetId);
        assertTrue(client.timeout.done);
        assertEquals("", sdkLog());

        AppSetIdClient failing = new AppSetIdClient(new TimeoutController());
        // A failure keeps appSetId null and still ends the timeout. It logs a fixed prefix
        // followed by the exception message.
        new AppSetIdTaskListener(failing).onComplete(new TaskResult<>(false, null, new IllegalStateException("no play services")));
        assertNull(failing.appSetId);
        assertTrue(failing.timeout.done);
        String log = sdkLog();
        assertTrue(log, log.startsWith("App Set ID is not available. Unexpected exception occurred: "));
        assertTrue(log, log.contains("no play services"));

        // Cleared so the next assertion sees only the failure that carries no exception.
        ShadowLog.clear();
        AppSetIdClient silent = new AppSetIdClient(new TimeoutController());
        new AppSetIdTaskListener(silent).onComplete(new TaskResult<>(false, null, null));
        assertTrue(silent.timeout.done);
        assertTrue(sdkLog(), sdkLog().contains("Task failed with unknown exception."));
    }
}
