/*
 * Drives the play screens end to end under Robolectric against a backend that each test starts and
 * stops. Before every test the player is signed in with one ad network and with fixed prices for
 * hints and letter removal. Helpers reach each screen through the same taps a player makes, so
 * every screen gets the extras the previous one builds. Lists are then polled until the
 * asynchronous backend replies are bound. Backend records are seeded through the server's arrays
 * before a screen opens and read back afterwards to check what the app sent. Every media player
 * the app creates is collected, so sound checks can inspect the newest one.
 */
package com.tortarix.ixriria;

import static com.tortarix.ixriria.AppTestSupport.NETWORKS;
import static com.tortarix.ixriria.AppTestSupport.ads;
import static com.tortarix.ixriria.AppTestSupport.loaded;
import static com.tortarix.ixriria.AppTestSupport.nextStarted;
import static com.tortarix.ixriria.AppTestSupport.open;
import static com.tortarix.ixriria.AppTestSupport.prefs;
import static com.tortarix.ixriria.AppTestSupport.putInt;
import static com.tortarix.ixriria.AppTestSupport.putPrefs;
import static com.tortarix.ixriria.AppTestSupport.row;
import static com.tortarix.ixriria.AppTestSupport.signIn;
import static com.tortarix.ixriria.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SetAdapter;
import app.adapter.SetCompletedListener;

import com.tortarix.ixriria.Activity.CategoryActivity;
import com.tortarix.ixriria.Activity.CompletedQuestionsActivity;
import com.tortarix.ixriria.Activity.LevelsActivity;
import com.tortarix.ixriria.Activity.MainActivity;
import com.tortarix.ixriria.Activity.ProfileActivity;
import com.tortarix.ixriria.Activity.QuestionActivity;
import com.tortarix.ixriria.Activity.SetsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The play path: category, levels, sets, the question puzzle and the completed questions. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /**
     * Started fresh in each setup and stopped after each test, so seeded solved questions, coins
     * and points never carry over from one test to the next.
     */
    private BackendServer backend;
    /**
     * Filled by the create listener in the order the app creates players and only ever appended
     * to, so its last entry is always the newest sound.
     */
    private final List<ShadowMediaPlayer> sounds = new ArrayList<>();

    /**
     * Order matters: the backend must be up before signIn uses it, and both prices are stored
     * before any question screen reads them. A hint costs 20 and a removed letter 10, which gives
     * the coins test its sequence of 120, 100 and 90.
     */
    @Before
    public void signedIn() throws Exception {
        backend = AppTestSupport.startBackend();
        signIn();
        ads("admob");
        putInt("hintCoinsSharedPrefs", 20);
        putInt("removeCoinsSharedPrefs", 10);
        // Every data source gets the same media info, 300 ms long with no preparation delay, so
        // the app's correct and wrong sounds can be prepared and started instead of failing on a
        // source Robolectric does not know.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Waits until the row at the position is laid out again and passes the check. */
    private static boolean shows(RecyclerView list, int position, Predicate<View> check) throws InterruptedException {
        // The holder is looked up again on every poll rather than once, because a notify rebinds
        // or replaces the row view, and a view held from before would keep showing the old state.
        // Returns false after 10 seconds.
        return waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null
                && check.test(list.findViewHolderForAdapterPosition(position).itemView), 10000);
    }

    /**
     * An id of 0 means the row view is itself the TextView, as for answer slots and keyboard
     * cells; any other id is looked up inside the row.
     */
    private static String text(RecyclerView list, int position, int id) throws InterruptedException {
        View row = row(list, position);
        return ((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString();
    }

    /**
     * Seeds a solved record straight into the backend, before the screen that reads it is opened;
     * solved(1, 2) marks question 2 as solved for player 1.
     */
    private void solved(int playerId, int questionId) throws Exception {
        backend.completeds.put(new JSONObject().put("player_id", playerId).put("question_id", questionId));
    }

    /**
     * Reads the signed-in player's coins from the backend, not from the screen, so it shows what
     * the app actually sent. It throws if the read fails, which coinsOrZero absorbs while polling.
     */
    private int coins() throws Exception {
        return backend.playerByEmail("amina@example.com").getInt("coins");
    }

    /** Opens the level's sets and taps the question at the position, as a player does. */
    private static Intent questionFromSets(String subcategoryId, String subcategoryName, String level, int position) throws Exception {
        SetsActivity sets = open(SetsActivity.class, "subcategoryId", subcategoryId, "subcategoryName", subcategoryName, "level", level);
        row(sets.findViewById(R.id.sets_recycler), position).performClick();
        // Returns the intent the sets screen started for the tapped cell, so the question screen
        // runs with exactly the extras the app builds rather than hand-written ones.
        return nextStarted(sets);
    }

    /**
     * setup takes the activity through create, start and resume, so its views exist and its first
     * backend calls are made before the caller gets it. Callers that outlive a recreate keep the
     * controller instead.
     */
    private static ActivityController<QuestionActivity> question(Intent intent) {
        return Robolectric.buildActivity(QuestionActivity.class, intent).setup();
    }

    /** Taps the keyboard letter at the index. */
    private static void key(QuestionActivity question, int index) throws InterruptedException {
        row(question.findViewById(R.id.answer_letters), index).performClick();
    }

    /** Taps the first keyboard letters, still shown, that spell the word. */
    private static void spell(QuestionActivity question, String word) throws InterruptedException {
        // For each letter, taps the lowest keyboard index holding it that is not yet in
        // usedInputIndices, so a placed key is never tapped twice. With the keyboard ATEUMLBDKCCR,
        // CAT taps 9, 0 and 1, and a word with two Cs would tap 9 and then 10. A letter missing
        // from the keyboard is skipped without failing.
        for (char letter : word.toCharArray()) {
            for (int i = 0; i < question.suggestedLetters.size(); i++) {
                if (question.suggestedLetters.get(i).equals(String.valueOf(letter)) && !question.usedInputIndices.contains(i)) {
                    key(question, i);
                    break;
                }
            }
        }
    }

    /**
     * Returns null when the app has not created a player yet, so a sound assertion then fails
     * instead of passing.
     */
    private ShadowMediaPlayer lastSound() {
        return sounds.isEmpty() ? null : sounds.get(sounds.size() - 1);
    }

    @Test
    public void categoryShowsItsNameImageAndSubcategoriesAndATapOpensLevels() throws Exception {
        CategoryActivity category = open(CategoryActivity.class, "categoryId", "1", "categoryName", "Animals", "categoryImage", "animals.png");
        assertEquals("Animals", category.categoryNameView.getText().toString());
        assertTrue(loaded(category.categoryImageView));
        RecyclerView list = category.findViewById(R.id.subcategories_recycler);
        // Category 1 holds two subcategories in the backend, and the list fills from an
        // asynchronous reply, so the count is polled.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
        assertEquals("Pets", text(list, 0, R.id.subcategory_name));
        assertEquals("Wild", text(list, 1, R.id.subcategory_name));
        assertTrue(loaded(row(list, 1).findViewById(R.id.subcategory_image)));

        // Tapping the second subcategory sends its own id, name and image under the category keys,
        // so the levels screen treats the subcategory as its category: id 2 and wild.png.
        row(list, 1).performClick();
        Intent levels = nextStarted(category);
        assertNotNull(levels);
        assertEquals(LevelsActivity.class.getName(), levels.getComponent().getClassName());
        assertEquals("2", levels.getStringExtra("categoryId"));
        assertEquals("Wild", levels.getStringExtra("categoryName"));
        assertEquals("wild.png", levels.getStringExtra("categoryImage"));
    }

    @Test
    public void eachLevelOpensItsSetsThroughTheInterstitialOfEachNetwork() throws Exception {
        // The two arrays are parallel: the button at index i must start sets with the level name
        // at the same index.
        int[] buttons = {R.id.easy, R.id.medium, R.id.hard, R.id.expert};
        String[] names = {"easy", "medium", "hard", "expert"};
        // Every level button is tried once per ad network, because each network shows its own
        // interstitial before the sets screen starts. A null intent means that network's path
        // never opened the screen.
        for (String network : NETWORKS) {
            ads(network);
            LevelsActivity levels = open(LevelsActivity.class, "categoryId", "1", "categoryName", "Pets", "categoryImage", "pets.png");
            // The levels screen shows the received category name in its subcategory view and
            // passes that id and name on as the subcategory extras.
            assertEquals("Pets", levels.subcategoryNameView.getText().toString());
            for (int i = 0; i < buttons.length; i++) {
                levels.findViewById(buttons[i]).performClick();
                Intent sets = nextStarted(levels);
                assertNotNull(network + " " + names[i], sets);
                assertEquals(SetsActivity.class.getName(), sets.getComponent().getClassName());
                assertEquals("1", sets.getStringExtra("subcategoryId"));
                assertEquals("Pets", sets.getStringExtra("subcategoryName"));
                assertEquals(names[i], sets.getStringExtra("level"));
            }
        }
    }

    @Test
    public void setsShowTheNumberedGridTheSolvedMarksAndProgressAndATapOpensTheQuestion() throws Exception {
        // Question 2 is solved for player 1 before any screen opens, so every network's pass shows
        // one of two solved, as 1/2, with the mark only on the second cell.
        solved(1, 2);
        for (String network : NETWORKS) {
            ads(network);
            SetsActivity sets = open(SetsActivity.class, "subcategoryId", "1", "subcategoryName", "Pets", "level", "easy");
            RecyclerView grid = sets.findViewById(R.id.sets_recycler);
            assertTrue(waitUntil(() -> grid.getAdapter().getItemCount() == 2, 10000));
            // Each question's number is its 1-based place in the level, as the grid shows it.
            assertEquals(1, sets.questions.get(0).number);
            assertEquals(2, sets.questions.get(1).number);
            assertTrue(waitUntil(() -> sets.answeredQuestionsButton.getText().toString().equals("1/2"), 10000));
            assertTrue(shows(grid, 1, cell -> cell.findViewById(R.id.completed).getVisibility() == View.VISIBLE));
            assertEquals(View.GONE, row(grid, 0).findViewById(R.id.completed).getVisibility());
            // A reply that arrives after its holder is reused must not mark the new cell. The
            // listener is made for the solved cell's holder and only answers after that holder is
            // rebound to the unsolved question at position 0, so the mark must stay hidden and the
            // cell clickable.
            View solvedCell = row(grid, 1);
            SetAdapter.SetViewHolder holder = (SetAdapter.SetViewHolder) grid.getChildViewHolder(solvedCell);
            SetCompletedListener lateReply = new SetCompletedListener(holder);
            sets.setsAdapter.bindViewHolder(holder, 0);
            lateReply.onResponse("{\"success\":\"completed\"}");
            assertEquals(View.GONE, solvedCell.findViewById(R.id.completed).getVisibility());
            assertTrue(solvedCell.isClickable());

            // Tapping the first cell must pass every field of question 1 as a string extra.
            // allQuestions is the grid size, and the level and subcategory are carried along for
            // the way back.
            row(grid, 0).performClick();
            Intent question = nextStarted(sets);
            assertNotNull(network, question);
            assertEquals(QuestionActivity.class.getName(), question.getComponent().getClassName());
            assertEquals("1", question.getStringExtra("questionId"));
            assertEquals("1", question.getStringExtra("questionNumber"));
            assertEquals("2", question.getStringExtra("allQuestions"));
            assertEquals("10", question.getStringExtra("questionPoints"));
            assertEquals("q1.png", question.getStringExtra("questionImage"));
            assertEquals("CAT", question.getStringExtra("questionAnswer"));
            assertEquals("ATEUMLBDKCCR", question.getStringExtra("questionSuggested"));
            assertEquals("It starts with C", question.getStringExtra("questionHint"));
            assertEquals("easy", question.getStringExtra("questionLevel"));
            assertEquals("1", question.getStringExtra("subcategoryId"));
            assertEquals("Pets", question.getStringExtra("subcategoryName"));
            // The sets screen finishes itself once the question starts, which is why going back
            // from a question starts sets again.
            assertTrue(network, sets.isFinishing());
        }
    }

    @Test
    public void aLetterFillsTheFirstEmptySlotAndATapOnTheSlotGivesItBack() throws Exception {
        ads("adcolony");
        QuestionActivity question = question(questionFromSets("1", "Pets", "easy", 0)).get();
        // The title is the subcategory name followed by number/total.
        assertEquals("Pets 1/2", String.valueOf(question.getSupportActionBar().getTitle()));
        RecyclerView slots = question.findViewById(R.id.answer_slots);
        RecyclerView keyboard = question.findViewById(R.id.answer_letters);
        // CAT gives three slots and the twelve suggested letters give twelve keys; both lists are
        // bound asynchronously.
        assertTrue(waitUntil(() -> slots.getChildCount() == 3 && keyboard.getChildCount() == 12, 10000));
        assertEquals("", text(slots, 0, 0));

        // Index 9 holds C, which fills slot 0. The key is hidden rather than removed, so every
        // other key keeps its index.
        key(question, 9);
        assertTrue(shows(keyboard, 9, cell -> cell.getVisibility() == View.INVISIBLE));
        assertEquals("C", text(slots, 0, 0));
        // Index 0 holds A, which goes to slot 1, the first slot still empty.
        key(question, 0);
        assertTrue(shows(slots, 1, cell -> ((TextView) cell).getText().toString().equals("A")));
        assertEquals("C", text(slots, 0, 0));
        assertEquals("", text(slots, 2, 0));

        // Tapping a filled slot empties it and shows its key again, while A stays in slot 1 rather
        // than shifting left. Key 0 stays hidden because A is still placed, and the next letter
        // would fill slot 0.
        row(slots, 0).performClick();
        assertTrue(shows(keyboard, 9, cell -> cell.getVisibility() == View.VISIBLE));
        assertEquals("", text(slots, 0, 0));
        assertEquals("A", text(slots, 1, 0));
        assertEquals(View.INVISIBLE, row(keyboard, 0).getVisibility());
    }

    @Test
    public void aWrongAnswerShakesSoundsAndHighlightsTheWrongSlotsAndSendsNothing() throws Exception {
        ads("facebook");
        QuestionActivity question = question(questionFromSets("1", "Pets", "easy", 0)).get();
        // CAE differs from CAT only in the third letter, so exactly index 2 must be highlighted.
        spell(question, "CAE");
        RecyclerView slots = question.findViewById(R.id.answer_slots);
        // Submits only after the third slot holds E, since slots are updated asynchronously.
        assertTrue(waitUntil(() -> "E".equals(question.userLetters.get(2)), 10000));
        question.submitAnswerButton.performClick();

        // The shake shows up as an animation set on the question image.
        assertNotNull(question.questionImage.getAnimation());
        assertEquals(R.raw.wrong, lastSound().getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, lastSound().getState());
        // Only wrong slots are listed, so slot 2 turns red while the correct slot 0 keeps its grey
        // background.
        assertEquals(List.of(2), question.highlightedSlots);
        assertTrue(shows(slots, 2, cell -> ((ColorDrawable) cell.getBackground()).getColor() == question.getColor(R.color.red)));
        assertEquals(question.getColor(R.color.grey_500), ((ColorDrawable) row(slots, 0).getBackground()).getColor());
        // A fixed half-second pause, since the condition is never true. It gives any stray
        // completion request time to reach the backend before checking that none arrived.
        waitUntil(() -> false, 500);
        assertEquals(0, backend.completeds.length());
        assertEquals(View.VISIBLE, question.submitAnswerButton.getVisibility());
        // 5400 is the starting points, unchanged after a wrong answer, and the submit button stays
        // visible for another try.
        assertEquals("5400", prefs("userActualPoints"));
    }

    @Test
    public void aRightAnswerScoresAndAQuestionSolvedBeforeGetsTheDialogAndNoPoints() throws Exception {
        ads("startapp");
        QuestionActivity question = question(questionFromSets("1", "Pets", "easy", 0)).get();
        spell(question, "CAT");
        assertTrue(waitUntil(() -> "T".equals(question.userLetters.get(2)), 10000));
        question.submitAnswerButton.performClick();
        // The success view replaces the puzzle once the answer is accepted.
        assertTrue(waitUntil(() -> question.showScroll.getVisibility() == View.VISIBLE, 10000));
        assertEquals(R.raw.correct, lastSound().getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, lastSound().getState());
        assertEquals(View.GONE, question.hideableScroll.getVisibility());
        assertEquals(View.GONE, question.topLayout.getVisibility());
        // Question 1 is worth 10 points, so 5400 becomes 5410 both in preferences and on the
        // backend, and one solved record is stored.
        assertEquals("5410", prefs("userActualPoints"));
        assertEquals(5410, backend.playerByEmail("amina@example.com").getInt("actual_points"));
        assertEquals(1, backend.completeds.length());

        // Back leads to the sets of the level, since Sets closed itself
        question.onBackPressed();
        Intent sets = nextStarted(question);
        assertEquals(SetsActivity.class.getName(), sets.getComponent().getClassName());
        assertEquals("1", sets.getStringExtra("subcategoryId"));
        assertEquals("Pets", sets.getStringExtra("subcategoryName"));
        assertEquals("easy", sets.getStringExtra("level"));
        assertTrue(question.isFinishing());

        // The same question solved again is refused because of the record just stored. The player
        // gets a dialog with the already-completed message, no success view, and points still at
        // 5410.
        QuestionActivity again = question(questionFromSets("1", "Pets", "easy", 0)).get();
        spell(again, "CAT");
        again.submitAnswerButton.performClick();
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(again.getString(R.string.already_completed), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, again.showScroll.getVisibility());
        assertEquals("5410", prefs("userActualPoints"));
        assertEquals(5410, backend.playerByEmail("amina@example.com").getInt("actual_points"));

        // a latest question goes back to Main
        Intent latest = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("questionId", "24").putExtra("questionNumber", "latest").putExtra("from", "latest")
                .putExtra("allQuestions", "latest").putExtra("questionPoints", "40").putExtra("questionImage", "q24.png")
                .putExtra("questionAnswer", "CHERRY").putExtra("questionSuggested", "CIYCRTECZHRH")
                .putExtra("questionHint", "It starts with C").putExtra("questionLevel", "expert")
                .putExtra("subcategoryId", "3").putExtra("subcategoryName", "Fruits");
        // A question opened with from=latest shows only the subcategory name as its title, unlike
        // the name and number/total of a set question, and Up returns to Main rather than to the
        // sets.
        QuestionActivity fromMain = question(latest).get();
        assertEquals("Fruits", String.valueOf(fromMain.getSupportActionBar().getTitle()));
        shadowOf(fromMain).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), nextStarted(fromMain).getComponent().getClassName());
    }

    @Test
    public void theImageEnlargesHintAndRemoveLetterCostCoinsAndFreeCoinsAddsThem() throws Exception {
        // The controller is kept because free coins recreates the activity, after which
        // controller.get() returns the new instance.
        ActivityController<QuestionActivity> controller = question(questionFromSets("1", "Pets", "easy", 0));
        QuestionActivity question = controller.get();
        // The signed-in player starts with 120 coins on the backend.
        assertEquals("120 coins", question.coinsButton.getText().toString());
        assertTrue(loaded(question.questionImage));
        // Tapping the image shows an enlarged copy in a dialog.
        question.questionImage.performClick();
        Dialog enlarged = ShadowDialog.getLatestDialog();
        assertTrue(enlarged.isShowing());

        assertEquals(View.GONE, question.hintText.getVisibility());
        // The hint costs the 20 coins set in setup, so 120 becomes 100 on the backend and the
        // button text follows.
        question.findViewById(R.id.question_hint_button).performClick();
        assertEquals(View.VISIBLE, question.hintText.getVisibility());
        assertEquals("It starts with C", question.hintText.getText().toString());
        assertTrue(waitUntil(() -> coinsOrZero() == 100, 10000));
        assertEquals("100 coins", question.coinsButton.getText().toString());

        RecyclerView keyboard = question.findViewById(R.id.answer_letters);
        // Removing a letter costs 10, down to 90, and hides a key the answer does not use: index
        // 2, E, which CAT never needs. The index is recorded as used, so spell would skip it.
        question.findViewById(R.id.question_remove_letter).performClick();
        assertTrue(waitUntil(() -> coinsOrZero() == 90, 10000));
        assertEquals("90 coins", question.coinsButton.getText().toString());
        assertEquals(List.of(2), question.usedInputIndices);
        assertEquals("E", text(keyboard, 2, 0));
        assertTrue(shows(keyboard, 2, cell -> cell.getVisibility() == View.INVISIBLE));

        // Free coins adds 25 on the backend, from 90 to 115, stores the total in preferences,
        // shows a toast and recreates the activity. The wait ends once the controller holds a new
        // instance.
        question.freeCoinsButton.performClick();
        assertTrue(waitUntil(() -> controller.get() != question, 10000));
        assertEquals(115, coins());
        assertEquals("115", prefs("userSituationCoins"));
        assertEquals("You've got Free Coins!", ShadowToast.getTextOfLatestToast());
        QuestionActivity recreated = controller.get();
        assertEquals("115 coins", recreated.coinsButton.getText().toString());
    }

    /**
     * Turns any failed backend read into 0, so waitUntil keeps polling instead of aborting the
     * test.
     */
    private int coinsOrZero() {
        try {
            return coins();
        } catch (Exception e) {
            return 0;
        }
    }

    @Test
    public void completedQuestionsListTheSolvedOnesOrShowTheEmptyState() throws Exception {
        // Player 1 has two solved questions, each from a different category.
        solved(1, 1);
        solved(1, 17);
        ProfileActivity profile = open(ProfileActivity.class);
        profile.findViewById(R.id.completed_linear).performClick();
        Intent intent = nextStarted(profile);
        assertEquals(CompletedQuestionsActivity.class.getName(), intent.getComponent().getClassName());
        // The completed screen is built from the intent the profile row started, so it runs with
        // the extras the app passes.
        CompletedQuestionsActivity completed = (CompletedQuestionsActivity) AppTestSupport.open(intent);
        RecyclerView list = completed.findViewById(R.id.completed_recycler);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
        // Rows follow the order of the solved records, each showing answer, category, subcategory
        // and points in the form "10 pts".
        assertEquals("CAT", text(list, 0, R.id.answer));
        assertEquals("Animals", text(list, 0, R.id.category));
        assertEquals("Pets", text(list, 0, R.id.subcategory));
        assertEquals("10 pts", text(list, 0, R.id.points));
        assertEquals("FIG", text(list, 1, R.id.answer));
        assertEquals("Food", text(list, 1, R.id.category));
        assertEquals("Fruits", text(list, 1, R.id.subcategory));
        assertTrue(loaded(row(list, 0).findViewById(R.id.q_image)));
        assertEquals(View.GONE, completed.emptyText.getVisibility());

        // Player 2 has no solved records, so the screen must show the empty text and image with an
        // empty list and must stay open.
        putPrefs("userId", "2");
        CompletedQuestionsActivity none = open(CompletedQuestionsActivity.class);
        assertTrue(waitUntil(() -> none.emptyText.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.VISIBLE, none.emptyImage.getVisibility());
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.completed_recycler)).getAdapter().getItemCount());
        assertFalse(none.isFinishing());
    }
}
