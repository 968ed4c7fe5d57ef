package app.ixriria.handlers;

import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

public final class RegisterRequest3 extends l2.l_2
{
	public final RegisterResponseListener formData;

	@Override
	public Map<String, String> v() throws k2.a_2 {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("username", formData.name);
		params.put("email", formData.email);
		params.put("password", formData.password);
		params.put("device", Settings.Secure.getString(formData.activity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));

		return params;
	}

	public RegisterRequest3(RegisterResponseListener formData, String url, RegisterResponseHandler listener, RegisterErrorListener errorListener) {
		super(1, url, listener, errorListener);
		this.formData = formData;
	}
}
