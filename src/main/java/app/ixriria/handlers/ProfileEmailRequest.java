package app.ixriria.handlers;

import com.tortarix.ixriria.Activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

public final class ProfileEmailRequest extends l2.l_2 {

    public final MainActivity activity;

    public ProfileEmailRequest(MainActivity activity, String url, ProfileLoadListener responseListener, LoggingErrorListener2 errorListener) {
        super(1, url, responseListener, errorListener);
        this.activity = activity;
    }

    /*
        Sends the signed-in user's email; the response carries the
        user's profile details.
    */
    @Override
    public final Map<String, String> v() throws k2.a_2 {
        Map<String, String> map = new HashMap<>();
        map.put("email", activity.signedInEmail);
        return map;
    }
}
