/*
 * Turns the "data" array of a JSON response into Question objects and appends them to the main
 * activity's question list, then refreshes the list adapter once. Entries are numbered by
 * position, so the first becomes question 1. A malformed entry throws JSONException, which is only
 * logged, so entries added before it stay in the list but the adapter is not notified.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Question;

public final class MainQuestionsResponseListener implements Response.Listener<JSONObject> {

    public final MainActivity activity;

    public MainQuestionsResponseListener(MainActivity activity) {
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

                Question question = new Question(id, picture, hint, answer, suggested, level,
                        subcategory_id, points, i + 1, category_name, subcategory_name); //i+1 for the question number

                // Items are appended, not replaced, so a second response adds to questions already
                // in the list.
                activity.questions.add(question);

            }

            // One notification after the loop redraws the whole list instead of once per item.
            activity.questionsAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
