/*
 * Tests the signed-in main screen and the screens it opens, against a backend started before each
 * test and stopped after it. Setup stores only the player's email and the currency settings.
 * openMain then stores ad settings for one network and waits until the profile id, categories,
 * best players and latest questions have loaded, so each test starts from a filled screen. Tests
 * that loop over NETWORKS build a new main screen per network and expect the same click to reach
 * the same screen under every ad setting.
 */
package com.tortarix.ixriria;

import static com.tortarix.ixriria.AppTestSupport.NETWORKS;
import static com.tortarix.ixriria.AppTestSupport.ads;
import static com.tortarix.ixriria.AppTestSupport.nextStarted;
import static com.tortarix.ixriria.AppTestSupport.prefs;
import static com.tortarix.ixriria.AppTestSupport.putPrefs;
import static com.tortarix.ixriria.AppTestSupport.row;
import static com.tortarix.ixriria.AppTestSupport.text;
import static com.tortarix.ixriria.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LatestCompletedListener;
import app.adapter.LatestQuestionAdapter;

import com.google.android.material.navigation.NavigationView;
import com.tortarix.ixriria.Activity.CategoriesActivity;
import com.tortarix.ixriria.Activity.CategoryActivity;
import com.tortarix.ixriria.Activity.InstructionsActivity;
import com.tortarix.ixriria.Activity.InviteFriendsActivity;
import com.tortarix.ixriria.Activity.LeaderboardsActivity;
import com.tortarix.ixriria.Activity.MainActivity;
import com.tortarix.ixriria.Activity.PrivacyPolicyActivity;
import com.tortarix.ixriria.Activity.ProfileActivity;
import com.tortarix.ixriria.Activity.QuestionActivity;
import com.tortarix.ixriria.Activity.SinglePlayerActivity;
import com.tortarix.ixriria.Activity.TermsOfUseActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private BackendServer backend;

    @Before
    public void signedIn() throws Exception {
        backend = AppTestSupport.startBackend();
        // Only the email is written; the profile fields and userId are left for the main screen to
        // fetch and cache, which the first test checks.
        putPrefs("userEmail", "amina@example.com");
        putPrefs("conversionRateSharedPrefs", "1000");
        putPrefs("currencySharedPrefs", "USD");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static MainActivity openMain(String network) throws InterruptedException {
        ads(network);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns even when loading times out after 10 s; the test's own assertions then fail
        // instead.
        waitUntil(() -> main.userId != null && !main.categories.isEmpty() && !main.bestPlayers.isEmpty() && !main.questions.isEmpty(), 10000);
        return main;
    }

    @Test
    public void mainLoadsAndCachesTheProfileAndShowsTheBalance() throws Exception {
        MainActivity main = openMain("startapp");
        assertEquals("1", prefs("userId"));
        assertEquals("Amina", prefs("userSituationUsername"));
        assertEquals("120", prefs("userSituationCoins"));
        assertEquals("5400", prefs("userActualPoints"));
        assertEquals("AMINA1", prefs("userSituationReferralCode"));
        assertEquals("http://127.0.0.1:18631/uploads/players/default.png", prefs("userSituationImageUrl"));
        assertEquals("Amina", main.headerUsernameText.getText().toString());
        assertEquals("amina@example.com", main.headerEmailText.getText().toString());
        assertEquals("Amina", main.profileUsernameText.getText().toString());
        assertEquals("amina@example.com", main.profileEmailText.getText().toString());
        // 5400 points at the stored rate of 1000 gives 5400 / 1000 = 5.40, shown to two decimals
        // with the stored currency.
        assertEquals("5.40 USD", main.earningsText.getText().toString());
        assertTrue(waitUntil(() -> main.profileImage.getDrawable() != null && main.headerImage.getDrawable() != null, 10000));
    }

    @Test
    public void dailyRewardAddsTheBackendsCoinsAndTheCostsAreStored() throws Exception {
        MainActivity main = openMain("startapp");
        // The button becomes visible only after loading, so the test waits for it before reading
        // the stored costs.
        assertTrue(waitUntil(() -> main.dailyRewardButton.getVisibility() == View.VISIBLE, 10000));
        Context app = main.getApplicationContext();
        // Each cost is an int in a preference file named after its key.
        assertEquals(20, app.getSharedPreferences("hintCoinsSharedPrefs", Context.MODE_PRIVATE).getInt("hintCoinsSharedPrefs", 0));
        assertEquals(10, app.getSharedPreferences("removeCoinsSharedPrefs", Context.MODE_PRIVATE).getInt("removeCoinsSharedPrefs", 0));
        assertEquals(50, app.getSharedPreferences("dailyRewardSharedPrefs", Context.MODE_PRIVATE).getInt("dailyRewardSharedPrefs", 0));

        main.dailyRewardButton.performClick();
        // The 120 cached coins plus the 50-coin reward give 170, both in the cached preference and
        // in the backend's player record.
        assertTrue(waitUntil(() -> "170".equals(prefs("userSituationCoins")), 10000));
        assertEquals("You have earned 50 coins!", ShadowToast.getTextOfLatestToast());
        assertEquals(170, backend.playerByEmail("amina@example.com").getInt("coins"));
    }

    @Test
    public void aCategoryOpensCategoryActivityThroughEachNetwork() throws Exception {
        for (String network : NETWORKS) {
            MainActivity main = openMain(network);
            // Each pass has its own main screen and shadow, so intents started by the previous
            // network's screen do not leak into this one.
            assertEquals(2, main.categoriesAdapter.getItemCount());
            RecyclerView grid = main.findViewById(R.id.categories_recycler);
            // Position 1 is the second category; row() lays out the grid until its holder exists.
            View food = row(grid, 1);
            assertEquals("Food", text(food, R.id.category_name));
            food.performClick();
            Intent intent = nextStarted(main);
            // The network name is the assertion message, so a failure shows which ad setting
            // broke.
            assertEquals(network, CategoryActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("2", intent.getStringExtra("categoryId"));
            assertEquals("Food", intent.getStringExtra("categoryName"));
            assertEquals("food.png", intent.getStringExtra("categoryImage"));
        }
    }

    @Test
    public void allCategoriesListsEveryCategoryAndOpensOne() throws Exception {
        for (String network : NETWORKS) {
            MainActivity main = openMain(network);
            main.findViewById(R.id.all_categories).performClick();
            assertEquals(network, CategoriesActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        }
        // Built directly instead of from the intent, so it runs without extras.
        CategoriesActivity all = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        assertTrue(waitUntil(() -> all.categories.size() == 2, 10000));
        View animals = row(all.findViewById(R.id.categories_list), 0);
        assertEquals("Animals", text(animals, R.id.category_name));
        animals.performClick();
        Intent intent = shadowOf(all).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("categoryId"));
    }

    @Test
    public void latestQuestionsShowTheNewestWithTheSolvedOneMarkedAndOpenTheQuestion() throws Exception {
        // Marks question 23 completed for player 1 before the screen loads, so the test expects
        // the second latest row to show as solved.
        backend.completeds.put(new JSONObject().put("player_id", 1).put("question_id", 23));
        MainActivity main = openMain("startapp");
        RecyclerView latest = main.findViewById(R.id.latest_recycler);
        View newest = row(latest, 0);
        assertEquals("Food", text(newest, R.id.category));
        assertEquals("Fruits", text(newest, R.id.subcategory));
        assertEquals("expert", text(newest, R.id.level).toLowerCase());
        assertEquals(main.getColorStateList(R.color.expert), newest.findViewById(R.id.level).getBackgroundTintList());
        View solved = row(latest, 1);
        assertTrue(waitUntil(() -> solved.findViewById(R.id.completed).getVisibility() == View.VISIBLE, 10000));
        // A solved row is not clickable, so it cannot open the question again.
        assertFalse(solved.isClickable());
        // its holder reused for an unsolved question is playable again, and the solved one's late reply leaves it so
        LatestQuestionAdapter.QuestionViewHolder holder = (LatestQuestionAdapter.QuestionViewHolder) latest.getChildViewHolder(solved);
        // The listener is built while the holder shows the solved question and only answers after
        // the holder is rebound, the order a scrolled list can produce.
        LatestCompletedListener lateReply = new LatestCompletedListener(holder);
        main.questionsAdapter.bindViewHolder(holder, 0);
        lateReply.onResponse("{\"success\":\"completed\"}");
        assertEquals(View.GONE, solved.findViewById(R.id.completed).getVisibility());
        assertEquals(View.VISIBLE, solved.findViewById(R.id.play_it).getVisibility());
        assertTrue(solved.isClickable() && solved.isFocusable());

        newest.performClick();
        Intent intent = nextStarted(main);
        assertEquals(QuestionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("24", intent.getStringExtra("questionId"));
        assertEquals("CHERRY", intent.getStringExtra("questionAnswer"));
        assertEquals("latest", intent.getStringExtra("from"));
        // Checked after nextStarted, so the main screen finishes as part of opening the question.
        assertTrue(main.isFinishing());
    }

    @Test
    public void bestPlayersAreRankedAndOpenTheirProfileThroughEachNetwork() throws Exception {
        for (String network : NETWORKS) {
            MainActivity main = openMain(network);
            // Ranked by points: 5400, the cached points of the signed-in player, comes before
            // 3100, the second player's totalPoints.
            assertEquals("Amina", main.bestPlayers.get(0).username);
            assertEquals("Bruno", main.bestPlayers.get(1).username);
            View bruno = row(main.findViewById(R.id.best_players_recycler), 1);
            assertEquals("Bruno", text(bruno, R.id.best_player_name));
            bruno.performClick();
            Intent intent = nextStarted(main);
            assertEquals(network, SinglePlayerActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("bruno@example.com", intent.getStringExtra("email"));
            assertEquals("2024-02-03", intent.getStringExtra("memberSince"));
            // Points and the join date travel as string extras.
            assertEquals("3100", intent.getStringExtra("totalPoints"));
        }
    }

    @Test
    public void theDrawerOpensEveryScreenAndInviteSharesTheReferralCode() throws Exception {
        MainActivity main = openMain("startapp");
        // Each pair is a drawer item id and the screen it must start; performIdentifierAction runs
        // the item's handler as a tap would.
        Object[][] items = {{R.id.drawer_instructions, InstructionsActivity.class}, {R.id.drawer_invite, InviteFriendsActivity.class},
                {R.id.drawer_privacy, PrivacyPolicyActivity.class}, {R.id.drawer_terms, TermsOfUseActivity.class},
                {R.id.drawer_profile, ProfileActivity.class}, {R.id.drawer_leaderboards, LeaderboardsActivity.class}};
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        for (Object[] item : items) {
            drawer.getMenu().performIdentifierAction((Integer) item[0], 0);
            // getNextStartedActivity removes the intent it returns, so each pass sees only what
            // the current item started.
            assertEquals(((Class<?>) item[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // Built without extras; it shows the referral code that openMain cached earlier in this
        // test.
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        assertEquals("AMINA1", text(invite, R.id.referral_code));
        invite.findViewById(R.id.referral_code).performClick();
        assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AMINA1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        invite.findViewById(R.id.share_code).performClick();
        // The started intent is a chooser, and the share intent travels inside it as EXTRA_INTENT.
        Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the assertion message, so a failure prints all of it.
        assertTrue(text, text.contains("play.google.com/store/apps/details?id=com.tortarix.ixriria") && text.endsWith("AMINA1"));
    }

    @Test
    public void leaderboardsShowThePodiumAndTheOthersFromRankFour() throws Exception {
        // Opened without openMain, so no ad settings are stored for this screen.
        LeaderboardsActivity board = Robolectric.buildActivity(LeaderboardsActivity.class).setup().get();
        // Both the podium text and the list are awaited, since they may fill at different times.
        assertTrue(waitUntil(() -> board.firstName.getText().length() > 0 && !board.leaderboardEntries.isEmpty(), 10000));
        assertEquals("Amina", board.firstName.getText().toString());
        assertEquals("5400 pts.", board.firstPoints.getText().toString());
        assertEquals("Bruno", board.secondName.getText().toString());
        assertEquals("Chen", board.thirdName.getText().toString());
        assertEquals("2500 pts.", board.thirdPoints.getText().toString());
        assertTrue(waitUntil(() -> board.firstAvatar.getDrawable() != null, 10000));
        // List position 0 holds rank 4, since ranks one to three sit on the podium above it.
        View fourth = row(board.findViewById(R.id.leaderboard_list), 0);
        assertEquals("Dara", text(fourth, R.id.all_player_name));
        assertEquals("900 pts.", text(fourth, R.id.all_player_points));
        assertEquals("4", text(fourth, R.id.rank));
        assertNotNull(fourth);
    }
}
