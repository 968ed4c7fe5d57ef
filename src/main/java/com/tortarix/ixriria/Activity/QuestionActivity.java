/*
 * Runs one puzzle question from the extras its launcher sends: the answer becomes one list of
 * letters and the suggested letters another, while userLetters holds one slot per answer letter
 * and usedInputIndices holds the keyboard positions taken out of play. The two grid adapters read
 * these lists straight from the activity, so a change to any of them shows only after the matching
 * adapter is notified. Coins live as a string in shared preferences; spendCoins takes the cost
 * locally before each paid request is sent, and every request goes out through send with the same
 * timeout. Up and Back both run goBack, which starts the previous screen and finishes this one.
 */
package com.tortarix.ixriria.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.ixriria.handlers.FreeCoinsErrorListener;
import app.ixriria.handlers.FreeCoinsResponseListener;
import app.ixriria.handlers.HintErrorListener;
import app.ixriria.handlers.HintResponseListener;
import app.ixriria.handlers.ImageDialogOpener;
import app.ixriria.handlers.PlayerIdRequest;
import app.ixriria.handlers.QuestionEmailRequest;
import app.ixriria.handlers.QuestionPlayerRequest;
import app.ixriria.handlers.RemoveLetterErrorListener;
import app.ixriria.handlers.RemoveLetterResponseListener;
import utils.LocaleUtils;

/**
 * The picture-word puzzle: letters from the keyboard fill the answer slots, Submit checks them and
 * sends the score. Hint and remove letter cost coins; free coins adds some. Its launcher finishes
 * itself, so Up and Back return to the sets of the level, or to Main for a latest question.
 */
public class QuestionActivity extends AppCompatActivity {
    // "*" marks an empty answer slot
    public ArrayList<String> userLetters = new ArrayList<>();
    /**
     * One string per character of the answer extra, in order; its size fixes the number of slots
     * and the number of columns in the slot grid.
     */
    public List<String> answerLetters = new ArrayList<>();
    /**
     * One string per character of the suggested extra; position i here is keyboard cell i.
     */
    public List<String> suggestedLetters = new ArrayList<>();
    /**
     * Keyboard positions shown as blank cells; wrongLetter skips these and the input adapter draws
     * them invisible.
     */
    public ArrayList<Integer> usedInputIndices = new ArrayList<>();
    /**
     * Slot positions the slot adapter paints red; all other slots are grey.
     */
    public List<Integer> highlightedSlots = new ArrayList<>();
    public AnswerSlotAdapter answerSlotAdapter;
    public AnswerInputAdapter answerInputAdapter;

    public ImageView questionImage;
    public View submitAnswerButton;
    public TextView coinsButton;
    public View freeCoinsButton;
    public View hideableLayout;
    public View topLayout;
    public View hideableScroll;
    public View showScroll;
    public TextView hintText;

    public SharedPreferences userCoinsPrefs;
    public SharedPreferences userPointsPrefs;
    public SharedPreferences userEmailPrefs;

    /**
     * Backend base address from resources; every image and API path in this class is appended to
     * it.
     */
    public String domainName;
    /**
     * Costs are read once in onCreate; a missing setting gives 0, so the action then costs
     * nothing.
     */
    public int hintCoins;
    public int removeCoins;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The locale goes into the base context's resources before super.onCreate and
        // setContentView, so the layout and every getString below use the language named by
        // R.string.lang.
        Locale locale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();
        getWindow().setStatusBarColor(getResources().getColor(R.color.accent));
        setContentView(R.layout.activity_question);

        setSupportActionBar(findViewById(R.id.question_toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // "latest" questions have no set, so no "n/total" either
        String title = getIntent().getStringExtra("subcategoryName");
        if (!"latest".equals(getIntent().getStringExtra("from"))) {
            // With name "Animals", number "3" and total "10" the title reads "Animals 3/10".
            title = title + " " + getIntent().getStringExtra("questionNumber") + "/" + getIntent().getStringExtra("allQuestions");
        }
        getSupportActionBar().setTitle(title);

        domainName = getString(R.string.domain_name);
        userCoinsPrefs = getSharedPreferences("userSituationCoins", MODE_PRIVATE);
        userPointsPrefs = getSharedPreferences("userActualPoints", MODE_PRIVATE);
        userEmailPrefs = getSharedPreferences("userEmail", MODE_PRIVATE);
        // costs stored by MainActivity from the settings
        hintCoins = getSharedPreferences("hintCoinsSharedPrefs", MODE_PRIVATE).getInt("hintCoinsSharedPrefs", 0);
        removeCoins = getSharedPreferences("removeCoinsSharedPrefs", MODE_PRIVATE).getInt("removeCoinsSharedPrefs", 0);

        topLayout = findViewById(R.id.question_top_layout);
        hideableScroll = findViewById(R.id.question_hideable_scroll);
        hideableLayout = findViewById(R.id.question_hideable_layout);
        showScroll = findViewById(R.id.question_show_scroll);
        ((TextView) findViewById(R.id.question_result)).setText(getString(R.string.question_solved, getIntent().getStringExtra("questionPoints")));

        questionImage = findViewById(R.id.question_image);
        // fit waits until the view is measured and scales to its size, and centerCrop needs those
        // bounds to crop to; the null callback means a failed load is not reported here.
        RequestCreator imageRequest = Picasso.get().load(domainName + "/uploads/questions/" + getIntent().getStringExtra("questionImage"));
        imageRequest.fit();
        imageRequest.centerCrop();
        imageRequest.into(questionImage, null);
        questionImage.setOnClickListener(new ImageDialogOpener(this));

        hintText = findViewById(R.id.question_hint);
        hintText.setText(getIntent().getStringExtra("questionHint"));

        // the slots start empty: the literal "*", which BlankFillListener compares with ==
        for (char letter : getIntent().getStringExtra("questionAnswer").toCharArray()) {
            // An answer "CAT" gives answerLetters [C, A, T] and userLetters [*, *, *].
            answerLetters.add(String.valueOf(letter));
            userLetters.add("*");
        }
        for (char letter : getIntent().getStringExtra("questionSuggested").toCharArray()) {
            suggestedLetters.add(String.valueOf(letter));
        }

        RecyclerView slots = findViewById(R.id.answer_slots);
        answerSlotAdapter = new AnswerSlotAdapter(this);
        // One column per answer letter keeps all slots on one row; Math.max covers an empty
        // answer, since GridLayoutManager rejects a span count below 1.
        slots.setLayoutManager(new GridLayoutManager(this, Math.max(1, answerLetters.size())));
        slots.setAdapter(answerSlotAdapter);

        RecyclerView keyboard = findViewById(R.id.answer_letters);
        answerInputAdapter = new AnswerInputAdapter(this);
        // The keyboard wraps at six letters, so twelve suggested letters make two rows.
        keyboard.setLayoutManager(new GridLayoutManager(this, 6));
        keyboard.setAdapter(answerInputAdapter);

        submitAnswerButton = findViewById(R.id.submit_answer);
        submitAnswerButton.setOnClickListener(new SubmitAnswerListener(this));

        coinsButton = findViewById(R.id.question_coins);
        // The stored balance is shown as text; unlike spendCoins, a missing value shows an empty
        // number here rather than 0.
        coinsButton.setText(userCoinsPrefs.getString("userSituationCoins", "") + " " + getString(R.string.coins));

        freeCoinsButton = findViewById(R.id.question_free_coins);
        freeCoinsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Free coins change nothing locally before the request; the response listener
                // receives this activity.
                send(new QuestionEmailRequest(QuestionActivity.this, domainName + "/api/players/coins/free",
                        new FreeCoinsResponseListener(QuestionActivity.this), new FreeCoinsErrorListener()));
            }
        });

        final View hintButton = findViewById(R.id.question_hint_button);
        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When true comes back, spendCoins has already stored the lower balance and
                // updated the label before the request is sent; on false only its toast appears
                // and nothing else changes.
                if (spendCoins(hintCoins)) {
                    send(new PlayerIdRequest(QuestionActivity.this, domainName + "/api/players/coins/hint",
                            new HintResponseListener(), new HintErrorListener()));
                    // Hiding the button once the hint is shown keeps the hint from being bought
                    // twice on this screen.
                    hintText.setVisibility(View.VISIBLE);
                    hintButton.setVisibility(View.GONE);
                }
            }
        });

        findViewById(R.id.question_remove_letter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int wrongLetter = wrongLetter();
                // wrongLetter runs first, so with no removable letter left the && skips spendCoins
                // and no coins are taken.
                if (wrongLetter >= 0 && spendCoins(removeCoins)) {
                    send(new QuestionPlayerRequest(QuestionActivity.this, domainName + "/api/players/coins/remove",
                            new RemoveLetterResponseListener(), new RemoveLetterErrorListener()));
                    // a used index leaves the keyboard
                    usedInputIndices.add(wrongLetter);
                    // notifyDataSetChanged rebinds every keyboard cell, and the rebind hides the
                    // cell at the index just added.
                    answerInputAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Each call builds a new Volley queue for its request and gives the request a 10000 ms timeout
     * with Volley's default retry count and backoff multiplier.
     */
    public final void send(StringRequest request) {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /** Takes the cost off the stored coins, or says there are not enough. */
    public final boolean spendCoins(int cost) {
        // The balance is kept as a string and parsed here; a missing value counts as 0. Example:
        // 50 coins and cost 20 store "30" and show 30; with cost 60 the toast shows and false
        // comes back; equal amounts pass and leave 0.
        int coins = Integer.parseInt(userCoinsPrefs.getString("userSituationCoins", "0"));
        if (coins < cost) {
            Toast.makeText(this, R.string.not_enough_coins, Toast.LENGTH_SHORT).show();
            return false;
        }
        // apply writes the new balance in the background, and the label is set at once from the
        // same number.
        userCoinsPrefs.edit().putString("userSituationCoins", String.valueOf(coins - cost)).apply();
        coinsButton.setText((coins - cost) + " " + getString(R.string.coins));
        return true;
    }

    /** The first keyboard letter, still shown, that the answer has no place for; -1 if none. */
    public final int wrongLetter() {
        // needed is a copy, so removals leave answerLetters intact. Each keyboard letter takes one
        // match out of needed, hidden ones too; a letter finding none is surplus and is returned
        // unless hidden. Example: answer C,A,T and keyboard C,X,A,T,Y return 1 (X); once 1 is
        // hidden, C, A and T use up needed and 4 (Y) is returned.
        List<String> needed = new ArrayList<>(answerLetters);
        for (int i = 0; i < suggestedLetters.size(); i++) {
            if (!needed.remove(suggestedLetters.get(i)) && !usedInputIndices.contains(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A plain message dialog; its OK button only closes it.
     */
    public void showAlreadyCompletedDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.already_completed).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Back to the sets of this level, or to Main for a latest question. */
    public final void goBack() {
        // Main is the default target; for any other origin the intent is replaced by one to the
        // sets screen, carrying the subcategory and passing the question's level on under the key
        // "level".
        Intent intent = new Intent(this, MainActivity.class);
        if (!"latest".equals(getIntent().getStringExtra("from"))) {
            intent = new Intent(this, SetsActivity.class);
            intent.putExtra("subcategoryId", getIntent().getStringExtra("subcategoryId"));
            intent.putExtra("subcategoryName", getIntent().getStringExtra("subcategoryName"));
            intent.putExtra("level", getIntent().getStringExtra("questionLevel"));
        }
        startActivity(intent);
        // finish takes this question off the back stack, so going back again from the next screen
        // does not return here.
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's Up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system's default finish is replaced entirely by goBack's
        // navigation.
        goBack();
    }

    static TextView letterView(ViewGroup parent) {
        // One cell look for both keyboard and slots: centred text at 22 sp, at least 96 pixels
        // wide and high.
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(22);
        view.setMinWidth(96);
        view.setMinHeight(96);
        return view;
    }

    /** The letter keyboard: a tap fills the first empty slot with the letter. */
    public static final class AnswerInputAdapter extends RecyclerView.Adapter<AnswerInputAdapter.InputViewHolder> {
        public final QuestionActivity activity;

        public AnswerInputAdapter(QuestionActivity activity) {
            this.activity = activity;
        }

        public static final class InputViewHolder extends RecyclerView.ViewHolder {
            public final TextView textView;

            public InputViewHolder(TextView textView) {
                super(textView);
                this.textView = textView;
            }
        }

        @Override
        public InputViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new InputViewHolder(letterView(parent));
        }

        @Override
        public void onBindViewHolder(InputViewHolder holder, int position) {
            // Cells are reused, so text, visibility and listener are all reset on every bind;
            // INVISIBLE rather than GONE keeps the cell's space, so the other letters stay where
            // they were.
            holder.textView.setText(activity.suggestedLetters.get(position));
            // a letter already placed in a slot leaves the keyboard
            holder.textView.setVisibility(activity.usedInputIndices.contains(position) ? View.INVISIBLE : View.VISIBLE);
            // The listener is built with this bind's position, so a reused cell always acts for
            // the letter it now shows.
            holder.textView.setOnClickListener(new BlankFillListener(this, holder, position));
        }

        @Override
        public int getItemCount() {
            // One cell per suggested letter, hidden ones included.
            return activity.suggestedLetters.size();
        }
    }

    /** The answer slots: a tap on a filled slot empties it. */
    public static final class AnswerSlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final QuestionActivity activity;

        public AnswerSlotAdapter(QuestionActivity activity) {
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the cell is
            // read back through itemView.
            return new RecyclerView.ViewHolder(letterView(parent)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView slot = (TextView) holder.itemView;
            String letter = activity.userLetters.get(position);
            // An empty slot shows no text.
            slot.setText(letter.equals("*") ? "" : letter);
            // The colour is worked out again on each bind, so changes to highlightedSlots appear
            // only once the adapter is notified.
            slot.setBackgroundColor(activity.getResources().getColor(activity.highlightedSlots.contains(position) ? R.color.red : R.color.grey_500));
            slot.setOnClickListener(new ClearAnswerListener(this, position));
        }

        @Override
        public int getItemCount() {
            // One slot per answer letter; only onCreate here adds to userLetters.
            return activity.userLetters.size();
        }
    }
}
