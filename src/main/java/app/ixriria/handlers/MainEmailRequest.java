package app.ixriria.handlers;

import com.tortarix.ixriria.Activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

public final class MainEmailRequest extends l2.l_2
{
	public final MainActivity activity;

	@Override
	public Map<String, String> v() throws k2.a_2 {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("email", this.activity.userEmailPrefs.getString("userEmail", ""));
		return params;
	}

	public MainEmailRequest(MainActivity activity, String url, MainCoinsResponseHandler listener, MainBalanceErrorListener errorListener) {
		super(1, url, listener, errorListener);
		this.activity = activity;
	}
}
