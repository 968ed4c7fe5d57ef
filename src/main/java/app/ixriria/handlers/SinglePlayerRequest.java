package app.ixriria.handlers;

import com.tortarix.ixriria.Activity.SinglePlayerActivity;

import java.util.HashMap;
import java.util.Map;

public final class SinglePlayerRequest extends l2.l_2
{
	public final SinglePlayerActivity activity;

	@Override
	public Map<String, String> v() throws k2.a_2 {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("email", this.activity.getIntent().getStringExtra("email"));
		return params;
	}

	public SinglePlayerRequest(SinglePlayerActivity activity, String url, SinglePlayerSuccessHandler listener, PrintErrorListenerDelta errorListener) {
		super(1, url, listener, errorListener);
		this.activity = activity;
	}
}
