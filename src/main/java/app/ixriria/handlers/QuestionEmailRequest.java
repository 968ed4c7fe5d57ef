package app.ixriria.handlers;

import com.tortarix.ixriria.Activity.QuestionActivity;

import java.util.HashMap;
import java.util.Map;

public final class QuestionEmailRequest extends l2.l_2
{
	public final QuestionActivity activity;

	@Override
	public Map<String, String> v() throws k2.a_2 {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("email", this.activity.userEmailPrefs.getString("userEmail", ""));
		return params;
	}

	public QuestionEmailRequest(QuestionActivity activity, String url, FreeCoinsResponseListener listener, ErrorPrinterListenerTwo errorListener) {
		super(1, url, listener, errorListener);
		this.activity = activity;
	}
}
