/*
 * Collects the Robolectric steps the tests share: starting the local backend on the port of
 * R.string.domain_name, running the main looper in 20 ms steps until a condition holds, opening
 * screens from intents, reading views and seeding SharedPreferences. Each preference file is named
 * after its only key, so putPrefs, putInt and prefs all address the file and key of one name. The
 * writes use commit, so values are stored before the next line builds a screen.
 */
package com.tortarix.ixriria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Shared steps of the tests: the backend stand-in on the domain_name port, and bounded waits. */
public final class AppTestSupport {
    /** The four ad networks the settings can name. */
    public static final String[] NETWORKS = {"facebook", "admob", "adcolony", "startapp"};

    /**
     * Starts the backend stand-in, and does the host's part that Robolectric leaves out: a device
     * id, Picasso's provider (Robolectric creates manifest providers only on first use), and a new
     * Picasso, as a new process has (Robolectric keeps the singleton across tests, and with it the
     * loads that the tests before left unfinished, which later loads can wait behind).
     */
    public static BackendServer startBackend() throws Exception {
        // Fails with NoSuchFieldException if Picasso's static field is not named singleton;
        // setting it to null makes the next lookup build a new instance.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        // A fixed ANDROID_ID, so code reading the device id gets a repeatable non-null value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.tortarix.ixriria.com.squareup.picasso").close();
        String domain = RuntimeEnvironment.getApplication().getString(R.string.domain_name);
        // Only the port is used; getPort returns -1 when domain_name has no explicit port.
        return BackendServer.start(URI.create(domain).getPort());
    }

    /**
     * Runs the main looper (Volley delivers there, Picasso after a delay on its clock) until the
     * condition holds, for at most the given time.
     */
    public static boolean waitUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        // Each step advances the looper clock by 20 ms and also sleeps 20 ms of real time, so both
        // queued main-thread work and background network threads move on; millis 10000 allows at
        // most 500 steps.
        for (long waited = 0; waited < millis && !condition.getAsBoolean(); waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // A last idle runs what is already due and the condition is checked once more, so a result
        // arriving during the final step is still seen; callers that ignore the result simply
        // continue after the timeout.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Waits for the activity to start another screen and returns its intent. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // peek leaves the intent queued so getNextStartedActivity can take it; if nothing starts
        // within 10 s, the method returns null.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Does the host's part: opens the screen that an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // Only the component's class name is used, so an intent without an explicit component
        // throws NullPointerException here.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the screen through create, start, resume and visible, with the intent's
        // extras available to onCreate.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for a toast with the text of the given string resource. */
    public static boolean waitForToast(int text) throws InterruptedException {
        return waitForToast(RuntimeEnvironment.getApplication().getString(text));
    }

    public static boolean waitForToast(String text) throws InterruptedException {
        // Only the latest toast counts, so an earlier matching toast followed by another one is
        // not seen.
        return waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** Waits for Picasso to deliver an image into the view. */
    public static boolean loaded(ImageView image) throws InterruptedException {
        return waitUntil(() -> image.getDrawable() != null, 10000);
    }

    /** Opens a screen with string extras given as name, value pairs. */
    public static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras are read as name and value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row at a position, once a layout pass has it. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        waitUntil(() -> {
            // Measures 1080 px wide and up to 20000 px high, then lays out at the measured height,
            // so rows bound since the last pass get holders; a position beyond that height never
            // does.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        }, 10000);
        // After a timeout this throws NullPointerException instead of returning null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void click(Activity activity, int id) {
        // performClick runs the listener at once; an unknown id throws NullPointerException.
        activity.findViewById(id).performClick();
    }

    public static void putInt(String name, int value) {
        // An int written here must be read back with getInt from the file of the same name.
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(name, value).commit();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The state a signed-in run has: amina@example.com's profile as Main caches it, and the settings from the splash. */
    public static void signIn() {
        // Every value, the numeric ones included, is stored with putString, so each key must be
        // read back as a string.
        putPrefs("userEmail", "amina@example.com");
        putPrefs("userId", "1");
        putPrefs("userActualPoints", "5400");
        putPrefs("userSituationCoins", "120");
        putPrefs("userSituationUsername", "Amina");
        putPrefs("userSituationImageUrl", "http://127.0.0.1:18631/uploads/players/default.png");
        putPrefs("conversionRateSharedPrefs", "1000");
        putPrefs("currencySharedPrefs", "USD");
    }

    /** The ad prefs a run stores at start-up, with both ad types on one network. */
    public static void ads(String network) {
        // One network name serves both the interstitial and the banner; each id key is stored as
        // its own name with a -local suffix.
        putPrefs("interstitialTypeShared", network);
        putPrefs("bottomBannerType", network);
        for (String id : new String[] {"admobAppId", "admobBanner", "admobInterstitial", "facebookBanner", "facebookInterstitial",
                "adcolonyAppId", "adcolonyBanner", "adcolonyInterstitial", "adcolonyReward"}) {
            putPrefs(id, id + "-local");
        }
    }

    public static void type(Activity activity, int inputLayout, String text) {
        ((TextInputLayout) activity.findViewById(inputLayout)).getEditText().setText(text);
    }

    public static String prefs(String name) {
        // Returns null when the key is absent, since null is the default passed to getString.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).getString(name, null);
    }

    public static void putPrefs(String name, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(name, value).commit();
    }
}
