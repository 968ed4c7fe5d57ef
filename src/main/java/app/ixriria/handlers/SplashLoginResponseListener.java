/*
 * Decides where the splash screen goes once the server answers the email login check. A "success"
 * value of "loggedSuccess" opens MainActivity. Any other value blanks the stored email, resets the
 * Facebook login state when a manager is present, and opens WelcomeActivity. In both cases the
 * splash activity is finished, so Back does not return to it.
 */
package app.ixriria.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.MainActivity;
import com.tortarix.ixriria.Activity.SplashScreenActivity;
import com.tortarix.ixriria.Activity.WelcomeActivity;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashLoginResponseListener implements Response.Listener<String> {

    public final SplashScreenActivity activity;

    public SplashLoginResponseListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws if the key is missing. The exception goes to the catch, where no
            // navigation happens and the user stays on the splash screen.
            String success = jsonObject.getString("success");

            if (success.equals("loggedSuccess")) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                // Writes an empty string instead of removing the key, so later reads of
                // "userEmail" return "".
                activity.userEmailPrefs.edit().putString("userEmail", "").apply();
                if (com.facebook.login.t_2.b() != null) {
                    com.facebook.login.t_2 manager = com.facebook.login.t_2.b();
                    // Clear the current Facebook session and turn off express login
                    Date date = n2.a_2.l;
                    n2.d_2.a().d(null, true);
                    String text = n2.h0.g;
                    n2.j0_2.a().b(null, true);
                    SharedPreferences.Editor editor = manager.c.edit();
                    editor.putBoolean("express_login_allowed", false);
                    editor.apply();
                }
                Intent intent = new Intent(activity, WelcomeActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        } catch (JSONException e) {
            // The toast only signals a malformed response; the splash screen stays open.
            Toast.makeText(activity, "Catch", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
