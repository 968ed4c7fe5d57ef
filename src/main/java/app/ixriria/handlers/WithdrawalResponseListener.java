/*
 * Handles the server's answer to a withdrawal request by its "success" field. "1" shows a success
 * toast and returns to MainActivity. "0" shows a problem toast and stays on the screen. Any other
 * value, or JSON that fails to parse, only re-enables the button.
 */
package app.ixriria.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.MainActivity;
import com.tortarix.ixriria.Activity.RequestWithdrawalActivity;
import com.tortarix.ixriria.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawalResponseListener implements Response.Listener<String> {

    public final RequestWithdrawalActivity activity;

    public WithdrawalResponseListener(RequestWithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The request is answered, so the button may send again.
        activity.sendRequestButton.setEnabled(true);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String success = jsonObject.getString("success");

            if (success.equals("1")) {
                // Hides the button on success, which overrides the re-enable above during the
                // moment before the activity finishes.
                activity.sendRequestButton.setVisibility(View.GONE);
                Toast.makeText(activity, activity.getResources().getString(R.string.withdrawal_success), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP closes every activity above an existing MainActivity in the task
                // instead of stacking a new copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            }
            // A separate check, not an else, so any value other than "1" or "0" shows no message
            // at all.
            if (success.equals("0")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.withdrawal_problem), Toast.LENGTH_LONG).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
