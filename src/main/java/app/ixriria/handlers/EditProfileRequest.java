package app.ixriria.handlers;

import com.tortarix.ixriria.Activity.EditProfileActivity;

import java.util.HashMap;
import java.util.Map;

public final class EditProfileRequest extends l2.l_2 {

    public final EditProfileActivity activity;
    public final String username;

    public EditProfileRequest(EditProfileActivity activity, String url, UsernameChangeResponseListener responseListener, ErrorPrinterListenerThree errorListener, String username) {
        super(1, url, responseListener, errorListener);
        this.activity = activity;
        this.username = username;
    }

    @Override
    public final Map<String, String> v() throws k2.a_2 {
        Map<String, String> map = new HashMap<>();
        map.put("email", activity.emailPrefs.getString("userEmail", ""));
        map.put("username", username);
        return map;
    }
}
