/*
 * Implements the Audience Network interstitial callbacks. The question at a fixed position opens
 * in QuestionActivity whether the interstitial fails with an error or is dismissed, and the other
 * callbacks do nothing. The owner's activity supplies the question list and the subcategory name
 * from its own starting intent, and it is finished after the launch.
 */
package com.tortarix.ixriria.Activity;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookQuestionAdListener implements InterstitialAdListener
{
    public final SetsActivityListener owner;
    /**
     * Index into owner.activity.questions as that list stands when a callback fires, not as it was
     * at construction.
     */
    public final int position;

    @Override
    public final void onInterstitialDisplayed(Ad ad) { }

    @Override
    public final void onAdLoaded(Ad ad)
    {
    }

    @Override
    public final void onAdClicked(Ad ad) { }

    @Override
    public final void onLoggingImpression(Ad ad) { }

    /**
     * Opening the question on error means a failed ad never blocks the player. The body is the
     * same as onInterstitialDismissed, so the two must be edited together.
     */
    @Override
    public final void onError(Ad ad, AdError adError)
    {
        Intent intent = new Intent(owner.activity, QuestionActivity.class);

        intent.putExtra("questionId", owner.activity.questions.get(position).id);
        intent.putExtra("questionNumber", String.valueOf(owner.activity.questions.get(position).number));
        // Numeric values are passed as Strings via String.valueOf, while the other fields keep
        // their own types. allQuestions is the size of the whole list.
        intent.putExtra("allQuestions", String.valueOf(owner.activity.questions.size()));
        intent.putExtra("questionPoints", String.valueOf(owner.activity.questions.get(position).points));
        intent.putExtra("questionImage", owner.activity.questions.get(position).image);
        intent.putExtra("questionAnswer", owner.activity.questions.get(position).answer);
        intent.putExtra("questionSuggested", owner.activity.questions.get(position).suggested);
        intent.putExtra("questionHint", owner.activity.questions.get(position).hint);
        intent.putExtra("questionLevel", owner.activity.questions.get(position).level);
        intent.putExtra("subcategoryId", owner.activity.questions.get(position).subcategoryId);
        // Read from the owner's starting intent; getStringExtra gives null if the extra was never
        // put there.
        intent.putExtra("subcategoryName", owner.activity.getIntent().getStringExtra("subcategoryName"));

        owner.activity.startActivity(intent);
        owner.activity.finish();
    }

    @Override
    public final void onInterstitialDismissed(Ad ad)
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
        // Finishing after the launch removes the current screen from the back stack.
        owner.activity.finish();
    }

    public FacebookQuestionAdListener(SetsActivityListener owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }
}
