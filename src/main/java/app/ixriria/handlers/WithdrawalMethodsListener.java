/*
 * Fills the withdrawal method spinner from the server's "data" array, taking each entry's "method"
 * string in order. The list is rebuilt on every response and becomes the adapter's backing list.
 */
package app.ixriria.handlers;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.RequestWithdrawalActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawalMethodsListener implements Response.Listener<JSONObject> {

    public final RequestWithdrawalActivity activity;

    public WithdrawalMethodsListener(RequestWithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject responseObject) {
        try {
            JSONArray dataArray = responseObject.getJSONArray("data");
            // Replacing the list before parsing means a second response never doubles the entries.
            // If parsing fails midway, though, the activity keeps a partial list and the spinner
            // keeps its old adapter.
            activity.paymentMethods = new ArrayList<>();

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject = dataArray.getJSONObject(i);
                String method = dataObject.getString("method");
                activity.paymentMethods.add(method);
            }
            // The adapter uses the application context and the platform's simple spinner layouts.
            // It is set only after every entry has been read.
            ArrayAdapter<String> aa = new ArrayAdapter<>(activity.getApplicationContext(), android.R.layout.simple_spinner_item, activity.paymentMethods);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.paymentMethodSpinner.setAdapter(aa);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
