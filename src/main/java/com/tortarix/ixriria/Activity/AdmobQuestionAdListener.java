/*
 * Opens the question at a fixed list position in QuestionActivity and then closes the current
 * screen. Either c or b triggers this, so both callbacks reach the same question. The owner's
 * activity supplies the question list, the subcategory name from its own starting intent, and the
 * admobInterstitial field that g acts on. f, h and o do nothing.
 */
package com.tortarix.ixriria.Activity;

import android.content.Intent;

public final class AdmobQuestionAdListener extends x3.c_2
{
    public final SetsActivityListener owner;

    /**
     * Index into owner.activity.questions, read only when a callback fires. If the list has
     * changed by then, a different question opens or an IndexOutOfBoundsException is thrown.
     */
    public final int position;

    @Override
    public final void f() { }

    public AdmobQuestionAdListener(SetsActivityListener owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    /**
     * The int argument is ignored. The body matches b line for line, so any change to the extras
     * must be made in both methods.
     */
    @Override
    public final void c(int reason)
    {
        Intent intent = new Intent(owner.activity, QuestionActivity.class);

        intent.putExtra("questionId", owner.activity.questions.get(position).id);
        intent.putExtra("questionNumber", String.valueOf(owner.activity.questions.get(position).number));
        // allQuestions is the size of the whole list. The number, the size and the points go in as
        // Strings via String.valueOf, so QuestionActivity has to read them as String extras.
        intent.putExtra("allQuestions", String.valueOf(owner.activity.questions.size()));
        intent.putExtra("questionPoints", String.valueOf(owner.activity.questions.get(position).points));
        intent.putExtra("questionImage", owner.activity.questions.get(position).image);
        intent.putExtra("questionAnswer", owner.activity.questions.get(position).answer);
        intent.putExtra("questionSuggested", owner.activity.questions.get(position).suggested);
        intent.putExtra("questionHint", owner.activity.questions.get(position).hint);
        intent.putExtra("questionLevel", owner.activity.questions.get(position).level);
        intent.putExtra("subcategoryId", owner.activity.questions.get(position).subcategoryId);
        // Copied from the intent that started the owner's activity; getStringExtra gives null if
        // that intent had no such extra.
        intent.putExtra("subcategoryName", owner.activity.getIntent().getStringExtra("subcategoryName"));

        owner.activity.startActivity(intent);
        // Calling finish after startActivity takes the current screen off the back stack, so Back
        // from the question does not return to it.
        owner.activity.finish();
    }

    @Override
    public final void g()
    {
        owner.activity.admobInterstitial.e();
    }

    @Override
    public final void h() { }

    @Override
    public final void o() { }

    @Override
    public final void b()
    {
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
