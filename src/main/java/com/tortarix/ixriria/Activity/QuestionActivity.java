package com.tortarix.ixriria.Activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The picture-word puzzle. Its screen is filled by a later issue. */
public class QuestionActivity extends g.f {
    // "*" marks an empty answer slot
    public ArrayList<String> userLetters = new ArrayList<>();
    public List<String> answerLetters = new ArrayList<>();
    public List<String> suggestedLetters = new ArrayList<>();
    public ArrayList<Integer> usedInputIndices = new ArrayList<>();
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

    public SharedPreferences userCoinsPrefs;
    public SharedPreferences userPointsPrefs;
    public SharedPreferences userEmailPrefs;

    public void showAlreadyCompletedDialog() {
    }

    static TextView letterView(ViewGroup parent) {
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
            holder.textView.setText(activity.suggestedLetters.get(position));
            // a letter already placed in a slot leaves the keyboard
            holder.textView.setVisibility(activity.usedInputIndices.contains(position) ? View.INVISIBLE : View.VISIBLE);
            holder.textView.setOnClickListener(new BlankFillListener(this, holder, position));
        }

        @Override
        public int getItemCount() {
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
            return new RecyclerView.ViewHolder(letterView(parent)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView slot = (TextView) holder.itemView;
            String letter = activity.userLetters.get(position);
            slot.setText(letter.equals("*") ? "" : letter);
            slot.setBackgroundColor(activity.highlightedSlots.contains(position) ? Color.RED : Color.LTGRAY);
            slot.setOnClickListener(new ClearAnswerListener(this, position));
        }

        @Override
        public int getItemCount() {
            return activity.userLetters.size();
        }
    }
}
