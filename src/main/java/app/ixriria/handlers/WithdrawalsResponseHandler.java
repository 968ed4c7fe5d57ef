/*
 * Fills the withdrawals screen from the server's "data" array. It shows or hides the empty-state
 * views by the array's length. It then turns each entry into a WithdrawalEntry added to the
 * activity's withdrawalList, and notifies the adapter once after the loop.
 */
package app.ixriria.handlers;

import android.view.View;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.WithdrawalsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.WithdrawalEntry;

public final class WithdrawalsResponseHandler implements Response.Listener<JSONObject>
{
	public final WithdrawalsActivity activity;

	@Override
	public void onResponse(JSONObject response)
	{
		try {
			final JSONArray jsonArray = response.getJSONArray("data");
			final int totalWithdrawRequests = jsonArray.length();

			// The empty-state views are shown only when there are no withdrawals.
			if (totalWithdrawRequests <= 0) {
				this.activity.emptyText.setVisibility(View.VISIBLE);
				this.activity.emptyImage.setVisibility(View.VISIBLE);
			} else {
				this.activity.emptyText.setVisibility(View.GONE);
				this.activity.emptyImage.setVisibility(View.GONE);
			}

			// Rows are added to the existing list, not replacing it, so a second response puts its
			// rows after the first.
			for (int i = 0; i < jsonArray.length(); i++) {
				final JSONObject singleWithdraw = jsonArray.getJSONObject(i);
				final String amount = singleWithdraw.getString("amount");
				final String status = singleWithdraw.getString("status");
				// This variable holds the amount and currency joined by a space: "25" and "USD"
				// give "25 USD", and that combined text is what the entry shows as its amount.
				final String currency = amount + " " + singleWithdraw.getString("currency");
				final String paymentMethod = singleWithdraw.getString("payment_method");
				final String date = singleWithdraw.getString("date");

				// The arguments are status, payment method, date, then the combined amount text,
				// in that order.
				this.activity.withdrawalList.add(
					new WithdrawalEntry(status, paymentMethod, date, currency)
				);
			}

			this.activity.adapter.notifyDataSetChanged();
		} catch (JSONException je) {
			// A missing field stops the loop partway; rows added before it stay in the list, but
			// the adapter is not notified of them.
			je.printStackTrace();
		}
	}

	public WithdrawalsResponseHandler(WithdrawalsActivity activity) {
		super();
		this.activity = activity;
	}
}
