/*
 * Opens the instructions screen under Robolectric with a fresh backend running and a player signed
 * in. It then clicks each options-menu item in turn, checking that profile and leaderboards are
 * started as activities and that rate shows a rating dialog.
 */
package com.tortarix.ixriria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.tortarix.ixriria.Activity.InstructionsActivity;
import com.tortarix.ixriria.Activity.LeaderboardsActivity;
import com.tortarix.ixriria.Activity.ProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The screens of the first commit share one options menu. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * A new server is started before each test and stopped after it.
     */
    private BackendServer backend;

    @Before
    public void signedIn() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.signIn();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Fails with the screen's simple name as the message if the activity is already finishing
     * right after opening, for example when it closes itself at start.
     */
    private static AppCompatActivity open(Class<? extends Activity> screen, String... extras) {
        AppCompatActivity activity = (AppCompatActivity) AppTestSupport.open(screen, extras);
        assertFalse(screen.getSimpleName(), activity.isFinishing());
        return activity;
    }

    @Test
    public void optionsMenuOpensProfileAndLeaderboardsAndShowsTheRatingDialog() {
        AppCompatActivity screen = open(InstructionsActivity.class);
        shadowOf(screen).clickMenuItem(R.id.options_profile);
        // getNextStartedActivity takes the intent off Robolectric's queue, so the leaderboard
        // check below sees only the intent from the second click.
        assertEquals(ProfileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(R.id.options_leaderboard);
        assertEquals(LeaderboardsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(R.id.options_rate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingDialog && dialog.isShowing());
    }
}
