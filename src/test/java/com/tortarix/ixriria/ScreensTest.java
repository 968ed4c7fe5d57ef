package com.tortarix.ixriria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.tortarix.ixriria.Activity.ChangePasswordActivity;
import com.tortarix.ixriria.Activity.CategoryActivity;
import com.tortarix.ixriria.Activity.CompletedQuestionsActivity;
import com.tortarix.ixriria.Activity.EditProfileActivity;
import com.tortarix.ixriria.Activity.InstructionsActivity;
import com.tortarix.ixriria.Activity.InviteFriendsActivity;
import com.tortarix.ixriria.Activity.LeaderboardsActivity;
import com.tortarix.ixriria.Activity.LevelsActivity;
import com.tortarix.ixriria.Activity.MyEarningsActivity;
import com.tortarix.ixriria.Activity.MyReferralsActivity;
import com.tortarix.ixriria.Activity.ProfileActivity;
import com.tortarix.ixriria.Activity.ReferralCodeActivity;
import com.tortarix.ixriria.Activity.RequestWithdrawalActivity;
import com.tortarix.ixriria.Activity.SetsActivity;
import com.tortarix.ixriria.Activity.SinglePlayerActivity;
import com.tortarix.ixriria.Activity.WithdrawalsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The screens of the first commit open with the extras their callers pass, and share one options menu. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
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

    private static g.f open(Class<? extends Activity> screen, String... extras) {
        g.f activity = (g.f) AppTestSupport.open(screen, extras);
        assertFalse(screen.getSimpleName(), activity.isFinishing());
        return activity;
    }

    private static void assertTitle(int title, Class<? extends Activity> screen, String... extras) {
        g.f activity = open(screen, extras);
        assertEquals(activity.getString(title), String.valueOf(activity.getSupportActionBar().getTitle()));
    }

    @Test
    public void everyScreenOpensWithItsExtrasAndShowsItsTitle() {
        open(ChangePasswordActivity.class, "email", "amina@example.com");
        open(ReferralCodeActivity.class);
        assertTitle(R.string.edit_profile, EditProfileActivity.class);
        assertTitle(R.string.my_profile, ProfileActivity.class);
        assertTitle(R.string.drawer_menu_invite, InviteFriendsActivity.class);
        assertTitle(R.string.drawer_menu_instructions, InstructionsActivity.class);
        assertTitle(R.string.single_category, CategoryActivity.class, "categoryId", "1", "categoryName", "Animals", "categoryImage", "animals.png");
        assertTitle(R.string.levels, LevelsActivity.class, "categoryId", "1", "categoryName", "Pets", "categoryImage", "pets.png");
        g.f sets = open(SetsActivity.class, "subcategoryId", "1", "subcategoryName", "Pets", "level", "easy");
        assertEquals("Pets", String.valueOf(sets.getSupportActionBar().getTitle()));
        assertTitle(R.string.player_profile, SinglePlayerActivity.class, "username", "Bruno", "imageUrl", "http://127.0.0.1:18631/uploads/players/default.png",
                "email", "bruno@example.com", "memberSince", "2024-02-03", "totalPoints", "3100");
        assertTitle(R.string.completed_toolbar, CompletedQuestionsActivity.class);
        assertTitle(R.string.my_earnings, MyEarningsActivity.class);
        assertTitle(R.string.referrals_toolbar, MyReferralsActivity.class);
        assertTitle(R.string.request_withdrawal_title, RequestWithdrawalActivity.class, "amount", "5.4", "currency", "USD");
        assertTitle(R.string.withdrawal_toolbar, WithdrawalsActivity.class);
    }

    @Test
    public void optionsMenuOpensProfileAndLeaderboardsAndShowsTheRatingDialog() {
        g.f screen = open(InstructionsActivity.class);
        shadowOf(screen).clickMenuItem(R.id.options_profile);
        assertEquals(ProfileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(R.id.options_leaderboard);
        assertEquals(LeaderboardsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(R.id.options_rate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingDialog && dialog.isShowing());
    }
}
