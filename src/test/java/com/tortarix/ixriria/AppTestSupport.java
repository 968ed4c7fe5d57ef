package com.tortarix.ixriria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Shared steps of the tests: the backend stand-in on the domain_name port, and bounded waits. */
public final class AppTestSupport {

    /**
     * Starts the backend stand-in, and does the host's part that Robolectric leaves out: a device
     * id, and Picasso's provider (Robolectric creates manifest providers only on first use).
     */
    public static BackendServer startBackend() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.tortarix.ixriria.com.squareup.picasso").close();
        String domain = RuntimeEnvironment.getApplication().getString(R.string.domain_name);
        return BackendServer.start(URI.create(domain).getPort());
    }

    /**
     * Runs the main looper (Volley delivers there, Picasso after a delay on its clock) until the
     * condition holds, for at most the given time.
     */
    public static boolean waitUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long waited = 0; waited < millis && !condition.getAsBoolean(); waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Waits for the activity to start another screen and returns its intent. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Does the host's part: opens the screen that an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for a toast with the text of the given string resource. */
    public static boolean waitForToast(int text) throws InterruptedException {
        String expected = RuntimeEnvironment.getApplication().getString(text);
        return waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    public static void type(Activity activity, int inputLayout, String text) {
        ((TextInputLayout) activity.findViewById(inputLayout)).getEditText().setText(text);
    }

    public static String prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).getString(name, null);
    }

    public static void putPrefs(String name, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(name, value).commit();
    }
}
