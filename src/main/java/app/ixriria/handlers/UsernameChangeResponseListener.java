/*
 * Applies a username change after the server confirms it. When the JSON reply's "success" is "1",
 * the name given at construction is saved in the activity's preferences, the activity is recreated
 * to show it, and a toast confirms it. Other replies are ignored.
 */
package app.ixriria.handlers;

import android.widget.Toast;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.EditProfileActivity;
import com.tortarix.ixriria.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class UsernameChangeResponseListener implements Response.Listener<String> {

    public final EditProfileActivity activity;
    public final String username;

    public UsernameChangeResponseListener(EditProfileActivity activity, String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public final void onResponse(String persistedResponse) {
        try {
            JSONObject jsonResponse = new JSONObject(persistedResponse);
            String success = jsonResponse.getString("success");
            if (success.equals("1")) {
                // The name is saved before recreate() so the rebuilt activity can read it from
                // preferences.
                activity.usernamePrefs.edit().putString("userSituationUsername", username).apply();
                activity.recreate();
                Toast.makeText(activity, activity.getString(R.string.username_changed), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
