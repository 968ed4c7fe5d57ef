/*
 * Handles the registration reply for the login screen according to its "success" string. "1" saves
 * the email and goes to the referral-code screen. "deviceError" returns the user to the login
 * view. Any other value saves the email and goes to the main screen as a returning user. Both
 * navigation paths clear the stack above the target and finish the login activity.
 */
package app.ixriria.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.MainActivity;
import com.tortarix.ixriria.Activity.ReferralCodeActivity;
import com.tortarix.ixriria.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreatePlayerResponseListener implements Response.Listener<String> {

    /**
     * The login activity is reached through holder's activity field. email is the address sent in
     * the request and is saved to preferences only after the server answers.
     */
    public final FacebookProfileHandler holder;
    public final String email;

    public CreatePlayerResponseListener(FacebookProfileHandler holder, String email) {
        this.holder = holder;
        this.email = email;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String success = jsonObject.getString("success");
            if (success.equals("1")) {
                holder.activity.userEmailPrefs.edit().putString("userEmail", email).apply();
                holder.activity.loadingView.setVisibility(View.GONE);
                Toast.makeText(holder.activity, holder.activity.getString(R.string.register_success), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(holder.activity, ReferralCodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                holder.activity.startActivity(intent);
                holder.activity.finish();
            } else if (success.equals("deviceError")) {
                Toast.makeText(holder.activity, holder.activity.getString(R.string.one_device), Toast.LENGTH_LONG).show();
                holder.activity.loadingView.setVisibility(View.GONE);
                holder.activity.loginView.setVisibility(View.VISIBLE);
            } else {
                // Any value other than "1" and "deviceError", for example "0", is treated as an
                // existing account.
                holder.activity.userEmailPrefs.edit().putString("userEmail", email).apply();
                holder.activity.loginView.setVisibility(View.GONE);
                holder.activity.loadingView.setVisibility(View.GONE);
                Toast.makeText(holder.activity, holder.activity.getString(R.string.welcome_back), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(holder.activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                holder.activity.startActivity(intent);
                holder.activity.finish();
            }
        } catch (JSONException e) {
            // An unparseable body or a missing "success" key hides the spinner and brings back the
            // login view, so the user can try again.
            e.printStackTrace();
            holder.activity.loadingView.setVisibility(View.GONE);
            holder.activity.loginView.setVisibility(View.VISIBLE);
        }
    }
}
