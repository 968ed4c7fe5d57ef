/*
 * Checks the entered answer when the submit button is tapped. Each answer letter is compared with
 * the user letter at the same index. Any mismatch highlights those slots, shakes the question
 * image and plays the wrong sound. A full match hides the submit button and posts to the score
 * endpoint through Volley, with QuizAnswerHandler and SubmitAnswerErrorListener receiving the
 * reply. The slot adapter is refreshed in both cases so the highlights appear or disappear.
 */
package com.tortarix.ixriria.Activity;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.tortarix.ixriria.R;

import app.ixriria.handlers.QuestionSubmitRequest;
import app.ixriria.handlers.QuizAnswerHandler;
import app.ixriria.handlers.SubmitAnswerErrorListener;

public final class SubmitAnswerListener implements View.OnClickListener
{
    public final QuestionActivity activity;

    @Override
    public final void onClick(View v)
    {
        boolean wrong = false;
        // Cleared first so slots corrected since the last check lose their highlight. The loop
        // assumes userLetters is at least as long as answerLetters.
        activity.highlightedSlots.clear();

        for (int i = 0; i < activity.answerLetters.size(); i++)
        {
            if (!activity.answerLetters.get(i).equals(activity.userLetters.get(i)))
            {
                activity.highlightedSlots.add(i);
                wrong = true;
            }
        }

        if (wrong)
        {
            final Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.shake);

            activity.questionImage.startAnimation(animation);

            // A new MediaPlayer is created on each wrong answer and released when done.
            final MediaPlayer mediaPlayer = MediaPlayer.create(activity.getApplicationContext(), R.raw.wrong);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        }
        else
        {
            // Hidden before sending so the same correct answer can't be submitted again while the
            // request is pending.
            activity.submitAnswerButton.setVisibility(View.GONE);

            final String domainName = activity.getResources().getString(R.string.domain_name);

            final QuestionSubmitRequest request = new QuestionSubmitRequest(activity, domainName + "/api/questions/score/add", new QuizAnswerHandler(activity), new SubmitAnswerErrorListener());

            final RequestQueue requestQueue = Volley.newRequestQueue(activity);

            // Sets a 10000 ms initial timeout and keeps Volley's default retry count and backoff
            // multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            requestQueue.add(request);
        }

        activity.answerSlotAdapter.notifyDataSetChanged();
    }

    public SubmitAnswerListener(final QuestionActivity activity)
    {
        this.activity = activity;
    }
}
