/*
 * Shows the player's progress in a set. The string reply is parsed as JSON, and its "completeds"
 * and "questions" values are joined into a label such as "3/10" on the activity's
 * answered-questions button. A JSON error is logged and leaves the label unchanged.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.SetsActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetsProgressResponseListener implements Response.Listener<String> {

    public final SetsActivity activity;

    public SetsProgressResponseListener(SetsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String persistedResponse) {
        try {
            JSONObject jsonResponse = new JSONObject(persistedResponse);
            String correctAnswers = jsonResponse.getString("completeds");
            String availableQuestions = jsonResponse.getString("questions");
            activity.answeredQuestionsButton.setText(correctAnswers + "/" + availableQuestions);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
