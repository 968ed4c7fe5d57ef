/*
 * Handles the server reply to a quiz answer. completed shows the activity's already-completed
 * dialog; scored plays the correct sound, swaps the question layouts for the result scroll and
 * adds the question's points to the stored total. Any other success value changes nothing, and
 * JSON errors are only logged.
 */
package app.ixriria.handlers;

import android.media.MediaPlayer;
import android.view.View;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.QuestionActivity;
import com.tortarix.ixriria.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class QuizAnswerHandler implements Response.Listener<String> {

    public final QuestionActivity activity;

    public QuizAnswerHandler(final QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final String response) {
        try {
            final JSONObject jsonObject = new JSONObject(response);
            final String success = jsonObject.getString("success");
            if (success.equals("completed")) {
                activity.showAlreadyCompletedDialog();
            } else {
                if (success.equals("scored")) {
                    // Play a sound effect for correct answer.
                    final MediaPlayer mediaPlayer = MediaPlayer.create(
                            activity.getApplicationContext(), R.raw.correct);
                    // A new MediaPlayer is created on each correct answer and released when done.
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                    mediaPlayer.start();
                    // Hide the question layouts and show the result layout.
                    activity.hideableLayout.setVisibility(View.GONE);
                    activity.topLayout.setVisibility(View.GONE);
                    activity.hideableScroll.setVisibility(View.GONE);
                    activity.showScroll.setVisibility(View.VISIBLE);

                    // Calculate new user points and update sharedPrefs.
                    int totalPoints = Integer.parseInt(
                                            activity.userPointsPrefs.getString(
                                                    "userActualPoints", ""
                                            )
                                       )
                                       +
                                      Integer.parseInt(
                                              activity.getIntent().getStringExtra("questionPoints")
                                      );
                    // The total goes back as a string under the same key, matching how it is read
                    // above.
                    activity.userPointsPrefs
                            .edit()
                            .putString("userActualPoints", String.valueOf(totalPoints))
                            .apply();
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }
}
