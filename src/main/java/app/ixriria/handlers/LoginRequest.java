package app.ixriria.handlers;

import java.util.HashMap;
import java.util.Map;

import k2.a_2;
import l2.l_2;

/**
 * Sends the login form with the email and password exactly as given, under "email" and "password".
 */
public final class LoginRequest extends l_2 {

    public final String email;
    public final String password;

    public LoginRequest(
                String url,
                LoginResultHandler handler,
                LoginErrorHandler errorHandler,
                final String email,
                final String password
    ) {
        super(1, url, handler, errorHandler);
        this.email = email;
        this.password = password;
    }

    @Override
    public final Map<String, String> v() throws a_2 {
        final Map<String, String> params = new HashMap<>();
        params.put("email", this.email);
        params.put("password", this.password);
        return params;
    }
}
