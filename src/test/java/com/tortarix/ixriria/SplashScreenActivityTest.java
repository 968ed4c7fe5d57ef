/*
 * Robolectric tests that run the splash activity against a local test backend and check which
 * screen it opens next and what it leaves in shared preferences. Each test gets a fresh backend
 * from AppTestSupport.startBackend before it runs, and the server is stopped after it, so the
 * tests share no server. The retry test swaps the server in the middle of the test. nextStarted
 * gives the intent the splash launched, and its component class name is compared with the target
 * activity's getName().
 */
package com.tortarix.ixriria;

import static com.tortarix.ixriria.AppTestSupport.nextStarted;
import static com.tortarix.ixriria.AppTestSupport.prefs;
import static com.tortarix.ixriria.AppTestSupport.putPrefs;
import static com.tortarix.ixriria.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.tortarix.ixriria.Activity.MainActivity;
import com.tortarix.ixriria.Activity.SplashScreenActivity;
import com.tortarix.ixriria.Activity.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * setup() drives the activity through create, start and resume, and the intent it then
     * launches decides the result.
     */
    private String openedScreen() throws InterruptedException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        return nextStarted(splash).getComponent().getClassName();
    }

    @Test
    public void noStoredEmailOpensWelcomeAndStoresTheSettings() throws Exception {
        // With no stored userEmail the splash goes to Welcome, and it still saves the settings.
        // The conversion rate is read back as the decimal string "1000.0", not as a number.
        assertEquals(WelcomeActivity.class.getName(), openedScreen());
        assertEquals("1000.0", prefs("conversionRateSharedPrefs"));
        assertEquals("USD", prefs("currencySharedPrefs"));
        assertEquals("admob", prefs("interstitialTypeShared"));
        assertEquals("admob", prefs("bottomBannerType"));
        assertEquals("adcolony-reward-local", prefs("adcolonyReward"));
    }

    @Test
    public void storedEmailKnownByTheBackendOpensMain() throws Exception {
        putPrefs("userEmail", "amina@example.com");
        assertEquals(MainActivity.class.getName(), openedScreen());
    }

    @Test
    public void unknownStoredEmailIsClearedSignsOutAndOpensWelcome() throws Exception {
        putPrefs("userEmail", "nobody@example.com");
        // Setting a current value first means the assertNull below passes only because the splash
        // cleared it, not because it was never set.
        n2.j0_2.a().b(new n2.h0(), true);
        assertEquals(WelcomeActivity.class.getName(), openedScreen());
        // The unknown email must read back as an empty string.
        assertEquals("", prefs("userEmail"));
        assertNull(n2.j0_2.a().current);
    }

    @Test
    public void failedSettingsRequestOffersRetry() throws Exception {
        // Stopping the server before the activity is built makes its settings request fail.
        backend.stop();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The request does not finish during setup(), so the test polls until the error dialog
        // exists rather than reading it at once.
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The server must be up again before the retry click, or the retried request would fail
        // too. Assigning it to the field lets @After stop it.
        backend = AppTestSupport.startBackend();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(WelcomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
