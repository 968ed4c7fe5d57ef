/*
 * Opens QuestionActivity for the question at a fixed position in the sets screen's questions list,
 * then finishes the current screen. Three callbacks, b, c and e, do exactly the same thing: each
 * copies ten fields of that question, plus the list size and the subcategory name, into intent
 * extras. d only calls c() on the p it is given. The position is looked up when a callback fires,
 * not when the listener is built, so the list must still hold that question at that index by then.
 */
package com.tortarix.ixriria.Activity;

import android.content.Intent;

import i2.p;

public final class AdColonyQuestionAdListener extends android.support.v4.media.a_2
{
    /**
     * Gives access to the activity whose questions list and launching intent supply the extras.
     */
    public final SetsActivityListener owner;

    /**
     * Index into owner.activity.questions. get throws IndexOutOfBoundsException if it is out of
     * range when a callback runs.
     */
    public final int position;

    public AdColonyQuestionAdListener(SetsActivityListener owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void b()
    {
        Intent questionIntent = new Intent(owner.activity, QuestionActivity.class);

        questionIntent.putExtra("questionId", owner.activity.questions.get(position).id);
        // Numbers are sent as strings, so a question number of 3 becomes "3".
        questionIntent.putExtra("questionNumber", String.valueOf(owner.activity.questions.get(position).number));
        // The total is the list size at call time, so a list of 12 questions sends "12".
        questionIntent.putExtra("allQuestions", String.valueOf(owner.activity.questions.size()));
        questionIntent.putExtra("questionPoints", String.valueOf(owner.activity.questions.get(position).points));
        questionIntent.putExtra("questionImage", owner.activity.questions.get(position).image);
        questionIntent.putExtra("questionAnswer", owner.activity.questions.get(position).answer);
        questionIntent.putExtra("questionSuggested", owner.activity.questions.get(position).suggested);
        questionIntent.putExtra("questionHint", owner.activity.questions.get(position).hint);
        questionIntent.putExtra("questionLevel", owner.activity.questions.get(position).level);
        questionIntent.putExtra("subcategoryId", owner.activity.questions.get(position).subcategoryId);
        // Copied from this screen's own intent, and null when that extra was never set.
        questionIntent.putExtra("subcategoryName", owner.activity.getIntent().getStringExtra("subcategoryName"));

        owner.activity.startActivity(questionIntent);
        // finish runs after startActivity, so the question screen takes this one's place and Back
        // does not return here.
        owner.activity.finish();
    }

    @Override
    public final void c()
    {
        // b, c and e send identical extras, so a key added to one of them is missing from the
        // others unless it is copied.
        Intent intent = new Intent(owner.activity, QuestionActivity.class);

        intent.putExtra("questionId", owner.activity.questions.get(position).id);
        intent.putExtra("questionNumber", String.valueOf(owner.activity.questions.get(position).number));
        intent.putExtra("allQuestions", String.valueOf(owner.activity.questions.size()));
        intent.putExtra("questionPoints", String.valueOf(owner.activity.questions.get(position).points));
        intent.putExtra("questionImage", owner.activity.questions.get(position).image);
        intent.putExtra("questionAnswer", owner.activity.questions.get(position).answer);
        intent.putExtra("questionSuggested", owner.activity.questions.get(position).suggested);
        intent.putExtra("questionHint", owner.activity.questions.get(position).hint);
        intent.putExtra("questionLevel", owner.activity.questions.get(position).level);
        intent.putExtra("subcategoryId", owner.activity.questions.get(position).subcategoryId);
        intent.putExtra("subcategoryName", owner.activity.getIntent().getStringExtra("subcategoryName"));

        owner.activity.startActivity(intent);
        owner.activity.finish();
    }

    @Override
    public final void d(p bannerAdView)
    {
        // Nothing else is done with bannerAdView here.
        bannerAdView.c();
    }

    @Override
    public final void e()
    {
        // Third copy of the same launch sequence, with the same extras and the same finish.
        Intent intent = new Intent(owner.activity, QuestionActivity.class);

        intent.putExtra("questionId", owner.activity.questions.get(position).id);
        intent.putExtra("questionNumber", String.valueOf(owner.activity.questions.get(position).number));
        intent.putExtra("allQuestions", String.valueOf(owner.activity.questions.size()));
        intent.putExtra("questionPoints", String.valueOf(owner.activity.questions.get(position).points));
        intent.putExtra("questionImage", owner.activity.questions.get(position).image);
        intent.putExtra("questionAnswer", owner.activity.questions.get(position).answer);
        intent.putExtra("questionSuggested", owner.activity.questions.get(position).suggested);
        intent.putExtra("questionHint", owner.activity.questions.get(position).hint);
        intent.putExtra("questionLevel", owner.activity.questions.get(position).level);
        intent.putExtra("subcategoryId", owner.activity.questions.get(position).subcategoryId);
        intent.putExtra("subcategoryName", owner.activity.getIntent().getStringExtra("subcategoryName"));

        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
