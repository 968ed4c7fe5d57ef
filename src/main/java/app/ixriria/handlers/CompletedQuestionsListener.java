/*
 * Handles a JSON response that lists the player's completed questions. It shows or hides the
 * activity's empty-state views based on the size of the "data" array, turns each element into a
 * CompletedQuestion added to the activity's list, and then tells the adapter to redraw. The
 * listener writes straight into public fields of CompletedQuestionsActivity, so that activity's
 * views, list and adapter must exist before the response arrives.
 */
package app.ixriria.handlers;

import android.view.View;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.CompletedQuestionsActivity;

import model.CompletedQuestion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CompletedQuestionsListener implements Response.Listener<JSONObject> {

    public final CompletedQuestionsActivity activity;

    public CompletedQuestionsListener(CompletedQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            JSONArray array = response.getJSONArray("data");

            // Show the empty state when there are no completed questions.
            if (array.length() <= 0) {
                activity.emptyText.setVisibility(View.VISIBLE);
                activity.emptyImage.setVisibility(View.VISIBLE);
            } else {
                activity.emptyText.setVisibility(View.GONE);
                activity.emptyImage.setVisibility(View.GONE);
            }

            // Items are appended and never replaced, so a second response adds to whatever the
            // list already holds.
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);

                String questionImage = item.getString("image");
                // Points arrive as a JSON int and are kept as text, e.g. 15 becomes "15"; a value
                // that cannot be read as an int throws JSONException.
                String questionPoints = String.valueOf(item.getInt("points"));
                String questionSubcategory = item.getString("subcategory");
                String questionCategory = item.getString("category");
                String questionAnswer = item.getString("answer");

                activity.completedQuestionArrayList.add(
                        new CompletedQuestion(
                                questionImage,
                                questionPoints,
                                questionSubcategory,
                                questionCategory,
                                questionAnswer
                        )
                );
            }

            activity.completedQuestionAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
