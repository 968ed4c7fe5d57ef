package app.ixriria.handlers;

import com.tortarix.ixriria.Activity.SinglePlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class SinglePlayerStatusHandler implements k2.q_2.b_2
{
	public final SinglePlayerActivity activity;

	@Override
	public void a(Object responseData)
	{
		String response = (String) responseData;
		try {
			final JSONObject responseObject = new JSONObject(response);

			String success = responseObject.getString("success");

			this.activity.completedQuizView.setText(success);
		} catch (JSONException je) {
			je.printStackTrace();
		}
	}

	public SinglePlayerStatusHandler(SinglePlayerActivity activity) {
		super();
		this.activity = activity;
	}
}
