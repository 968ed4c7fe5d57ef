/*
 * Builds the question list for the sets screen from the "data" array of a JSON response. It
 * creates one Question per entry and appends it to the activity's list, then refreshes the adapter
 * once. The parsing matches the main questions listener field for field, so a change to the JSON
 * format needs both updated.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.SetsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Question;

public final class SetsResponseListener implements Response.Listener<JSONObject> {

    public final SetsActivity activity;


    public SetsResponseListener(SetsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onResponse(JSONObject jsonResponse) {
        try {
            JSONArray jsonArray = jsonResponse.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String id = String.valueOf(object.getInt("id"));
                String picture = object.getString("picture1");
                String hint = object.getString("hint");
                String answer = object.getString("answer");
                String suggested = object.getString("suggested");
                String level = object.getString("level");
                String subcategory_id = object.getString("subcategory_id");
                String category_id = object.getString("category_id");
                String subcategory_name = object.getString("subcategory_name");
                String category_name = object.getString("category_name");
                int answerAlphabetCount = object.getInt("answer_alphabet_count");
                int points = object.getInt("points");

                // i + 1 numbers questions from 1 by their position in the array, so the third
                // entry becomes question 3.
                Question question = new Question(id, picture, hint, answer, suggested, level,
                        subcategory_id, points, i + 1, category_name, subcategory_name);

                activity.questions.add(question);
            }

            // Refreshing after the loop redraws once for all appended items; on a JSON error it is
            // skipped.
            activity.setsAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
