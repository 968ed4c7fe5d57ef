/*
 * Drives the sign-in screens under Robolectric against a local BackendServer started fresh for
 * each test: form registration, email verification, email and Facebook login, password reset and
 * referral codes. Fields are filled with type and buttons pressed with click. Replies arrive
 * asynchronously, so results are awaited with waitUntil or waitForToast. The next screen is read
 * from the intent an activity started, and the backend is inspected through playerByEmail and the
 * codes it records in sentCodes. Several tests rely on accounts the backend already holds when it
 * starts.
 */
package com.tortarix.ixriria;

import static com.tortarix.ixriria.AppTestSupport.click;
import static com.tortarix.ixriria.AppTestSupport.nextStarted;
import static com.tortarix.ixriria.AppTestSupport.prefs;
import static com.tortarix.ixriria.AppTestSupport.putPrefs;
import static com.tortarix.ixriria.AppTestSupport.type;
import static com.tortarix.ixriria.AppTestSupport.waitForToast;
import static com.tortarix.ixriria.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tortarix.ixriria.Activity.ChangePasswordActivity;
import com.tortarix.ixriria.Activity.LoginActivity;
import com.tortarix.ixriria.Activity.MainActivity;
import com.tortarix.ixriria.Activity.ReferralCodeActivity;
import com.tortarix.ixriria.Activity.RegisterActivity;
import com.tortarix.ixriria.Activity.SendResetLinkActivity;
import com.tortarix.ixriria.Activity.VerifyRegistrationByEmailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ixriria.handlers.RegisterResponseHandler;
import app.ixriria.handlers.RegisterResponseListener;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * A new server is started before every test and stopped after it.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Returns the class name of the next started screen, or null when none was started, so the
     * equality checks fail on a missing start instead of throwing.
     */
    private static String opened(Activity activity) throws InterruptedException {
        Intent next = nextStarted(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Builds a profile with name, email and a nested picture.data.url; one is assigned before each
     * Facebook click below.
     */
    private static JSONObject facebookAccount(String name, String email) throws Exception {
        return new JSONObject().put("name", name).put("email", email)
                .put("picture", new JSONObject().put("data", new JSONObject().put("url", "http://127.0.0.1:18631/uploads/players/default.png")));
    }

    @Test
    public void registerWithTheFormCreatesThePlayerAndATakenEmailShowsTheBackendsMessage() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.register_name, "Chen");
        type(register, R.id.register_email, "chen@example.com");
        type(register, R.id.register_password, "secret1");
        click(register, R.id.register_button);
        // The first email is already registered on the backend, so the reply puts the backend's
        // message under the email field and gives the button back.
        assertTrue(waitUntil(() -> register.emailErrorText.getVisibility() == View.VISIBLE, 10000));
        assertEquals("* This email is already registered", register.emailErrorText.getText().toString());
        assertEquals(View.VISIBLE, register.registerButton.getVisibility());
        // a creation that the backend refuses, or whose request fails, gives the form back
        RegisterResponseListener form = new RegisterResponseListener(register, "eve@example.com", "secret1", "Chen");
        register.registerButton.setVisibility(View.GONE);
        register.loadingView.setVisibility(View.VISIBLE);
        // A deviceError reply must hide the spinner and show the button again; both are set the
        // other way first so that the change can be seen.
        new RegisterResponseHandler(form).onResponse("{\"success\":\"deviceError\"}");
        assertEquals(View.GONE, register.loadingView.getVisibility());
        assertEquals(View.VISIBLE, register.registerButton.getVisibility());
        String baseUrl = register.baseUrl;
        // A success reply of 1 goes on to a request under baseUrl. Pointing baseUrl at a missing
        // path makes that request fail, and the form must be restored again.
        register.baseUrl = baseUrl + "/missing";
        register.registerButton.setVisibility(View.GONE);
        register.loadingView.setVisibility(View.VISIBLE);
        form.onResponse("{\"success\":\"1\"}");
        assertTrue(waitUntil(() -> register.loadingView.getVisibility() == View.GONE, 10000));
        assertEquals(View.VISIBLE, register.registerButton.getVisibility());
        // Restored before the real submit that follows.
        register.baseUrl = baseUrl;

        // Only the email changes; the name and password typed earlier stay in their fields.
        type(register, R.id.register_email, "eve@example.com");
        click(register, R.id.register_button);
        assertEquals(ReferralCodeActivity.class.getName(), opened(register));
        assertTrue(waitForToast(R.string.register_success));
        // The signed-in email is saved in the preferences, and the backend holds the player with
        // the typed name and password.
        assertEquals("eve@example.com", prefs("userEmail"));
        JSONObject eve = backend.playerByEmail("eve@example.com");
        assertEquals("Chen", eve.getString("username"));
        assertEquals("secret1", eve.getString("password"));
    }

    @Test
    public void emailVerificationSendsACodeAndTheRightOneCreatesThePlayerTheFifthWrongOneReturnsToRegister() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.register_name, "Eve");
        type(register, R.id.register_email, "eve@example.com");
        type(register, R.id.register_password, "secret1");
        click(register, R.id.register_verify_email);
        // The verification screen is opened from the intent the register screen started, and it
        // sends a code as it opens.
        VerifyRegistrationByEmailActivity verify = (VerifyRegistrationByEmailActivity) AppTestSupport.open(nextStarted(register));
        assertTrue(waitForToast(R.string.verification_code_sent));

        type(verify, R.id.verify_code, "000000");
        click(verify, R.id.verify_button);
        assertTrue(waitForToast(R.string.code_not_valid));
        // The right code is the one the backend recorded for that email.
        type(verify, R.id.verify_code, backend.sentCodes.get("eve@example.com"));
        click(verify, R.id.verify_button);
        assertEquals(ReferralCodeActivity.class.getName(), opened(verify));
        assertEquals("secret1", backend.playerByEmail("eve@example.com").getString("password"));

        // Built with only an email extra, this screen still sends a code, and it then takes five
        // wrong codes.
        Intent again = new Intent(register, VerifyRegistrationByEmailActivity.class).putExtra("email", "fay@example.com");
        VerifyRegistrationByEmailActivity tries = Robolectric.buildActivity(VerifyRegistrationByEmailActivity.class, again).setup().get();
        assertTrue(waitForToast(R.string.verification_code_sent));
        for (int attempt = 1; attempt <= 5; attempt++) {
            int tried = attempt;
            type(tries, R.id.verify_code, "000000");
            click(tries, R.id.verify_button);
            // Each wrong try raises attempts by one. The fifth may finish the screen before the
            // count is seen, hence the second condition.
            assertTrue(waitUntil(() -> tries.attempts == tried || tries.isFinishing(), 10000));
        }
        assertTrue(waitForToast(R.string.attempts_finish));
        assertEquals(RegisterActivity.class.getName(), opened(tries));
    }

    @Test
    public void logInWithEmailAndPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_email, "amina@example.com");
        type(login, R.id.login_password, "wrong");
        click(login, R.id.login_button);
        // The reappearing button marks the reply as handled; the error text is then checked
        // directly.
        assertTrue(waitUntil(() -> login.loginButton.getVisibility() == View.VISIBLE, 10000));
        assertEquals("* Wrong password", login.errorText.getText().toString());
        type(login, R.id.login_email, "nobody@example.com");
        click(login, R.id.login_button);
        // The button is already visible from the last try, so this waits on the new error text
        // instead.
        assertTrue(waitUntil(() -> login.errorText.getText().toString().equals("* No account with this email"), 10000));

        type(login, R.id.login_email, "amina@example.com");
        type(login, R.id.login_password, "amina123");
        click(login, R.id.login_button);
        // The right password opens the main screen, shows the success toast and saves the email in
        // the preferences.
        assertEquals(MainActivity.class.getName(), opened(login));
        assertTrue(waitForToast(R.string.logged_succes));
        assertEquals("amina@example.com", prefs("userEmail"));
    }

    @Test
    public void continueWithFacebookCreatesSignsInOrRefusesASecondAccountOnTheDevice() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // nextAccount is set before each click and decides which profile the login receives. A new
        // email creates a player and opens the referral screen.
        com.facebook.login.t_2.nextAccount = facebookAccount("Gus", "gus@example.com");
        click(login, R.id.login_facebook);
        assertEquals(ReferralCodeActivity.class.getName(), opened(login));
        assertNotNull(backend.playerByEmail("gus@example.com"));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An email the backend already holds signs in and goes straight to the main screen.
        com.facebook.login.t_2.nextAccount = facebookAccount("Amina", "amina@example.com");
        click(again, R.id.login_facebook);
        assertEquals(MainActivity.class.getName(), opened(again));
        assertTrue(waitForToast(R.string.welcome_back));

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        com.facebook.login.t_2.nextAccount = facebookAccount("Hal", "hal@example.com");
        // A third account, started from the register screen after the earlier sign-ins on this
        // device, is refused, and the form stays visible.
        click(register, R.id.register_facebook);
        assertTrue(waitForToast(R.string.one_device));
        assertEquals(View.VISIBLE, register.formView.getVisibility());
    }

    @Test
    public void forgotPasswordRefusesAnUnknownEmailAndTheFifthWrongCodeReturnsToLogin() throws Exception {
        SendResetLinkActivity reset = Robolectric.buildActivity(SendResetLinkActivity.class).setup().get();
        type(reset, R.id.reset_email, "nobody@example.com");
        click(reset, R.id.reset_send);
        // An email with no player is refused before any code is sent.
        assertTrue(waitForToast(R.string.email_not_belong));

        type(reset, R.id.reset_email, "bruno@example.com");
        click(reset, R.id.reset_send);
        assertTrue(waitForToast(R.string.code_sent));
        // After a code is sent the code input appears; the first wrong code counts as try one.
        assertEquals(View.VISIBLE, reset.codeInput.getVisibility());
        type(reset, R.id.reset_code, "000000");
        click(reset, R.id.reset_verify);
        assertTrue(waitForToast(R.string.code_invalid));
        // Tries two to five resend the same wrong code. The fifth may finish the screen before
        // attempts is read, hence the second condition.
        for (int attempt = 2; attempt <= 5; attempt++) {
            click(reset, R.id.reset_verify);
            int tried = attempt;
            assertTrue(waitUntil(() -> reset.attempts == tried || reset.isFinishing(), 10000));
        }
        assertTrue(waitForToast(R.string.attemps_failed));
        // After the last failed try the screen returns to login.
        assertEquals(LoginActivity.class.getName(), opened(reset));
    }

    @Test
    public void theRightResetCodeLetsThePlayerChangeThePasswordAndLogInWithIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_forgot_password);
        // The forgot-password link starts the reset screen, which is opened here from that intent.
        SendResetLinkActivity reset = (SendResetLinkActivity) AppTestSupport.open(nextStarted(login));
        type(reset, R.id.reset_email, "bruno@example.com");
        click(reset, R.id.reset_send);
        assertTrue(waitForToast(R.string.code_sent));
        type(reset, R.id.reset_code, backend.sentCodes.get("bruno@example.com"));
        click(reset, R.id.reset_verify);
        // The right code starts the change screen with the email as an extra.
        Intent change = nextStarted(reset);
        assertTrue(waitForToast(R.string.code_verified));
        assertEquals("bruno@example.com", change.getStringExtra("email"));

        ChangePasswordActivity changePassword = (ChangePasswordActivity) AppTestSupport.open(change);
        type(changePassword, R.id.change_password_new, "newpass9");
        type(changePassword, R.id.confirm_password_new, "other");
        click(changePassword, R.id.save_new_password);
        // A confirmation that differs from the new password is refused with a toast.
        assertTrue(waitForToast(R.string.password_not_confirmed));
        type(changePassword, R.id.confirm_password_new, "newpass9");
        click(changePassword, R.id.save_new_password);
        assertEquals(LoginActivity.class.getName(), opened(changePassword));
        assertTrue(waitForToast(R.string.password_changed));

        // A fresh login with the new password must reach the main screen, which shows that the
        // backend stored it.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.login_email, "bruno@example.com");
        type(again, R.id.login_password, "newpass9");
        click(again, R.id.login_button);
        assertEquals(MainActivity.class.getName(), opened(again));
    }

    @Test
    public void aFriendsReferralCodeIsCreditedAnUnknownOneRefusedAndSkipOpensMain() throws Exception {
        // The email is put in the preferences before the screen is built, so it is present when
        // the screen starts.
        putPrefs("userEmail", "amina@example.com");
        ReferralCodeActivity referral = Robolectric.buildActivity(ReferralCodeActivity.class).setup().get();
        type(referral, R.id.referral_code_edit_text, "NOPE");
        // An unknown code keeps the screen open with an error toast.
        click(referral, R.id.next_button);
        assertTrue(waitForToast(R.string.code_not_valid));

        type(referral, R.id.referral_code_edit_text, "BRUNO2");
        click(referral, R.id.next_button);
        assertEquals(MainActivity.class.getName(), opened(referral));
        assertTrue(waitForToast(R.string.referral_code_added));
        // The credit is checked on the other player's backend record, not on the one entering the
        // code: its total must now read 3150.
        assertEquals(3150, backend.playerByEmail("bruno@example.com").getInt("total_points"));

        ReferralCodeActivity skipping = Robolectric.buildActivity(ReferralCodeActivity.class).setup().get();
        // Skipping needs no code and still opens the main screen.
        click(skipping, R.id.skip_button);
        assertEquals(MainActivity.class.getName(), opened(skipping));
    }
}
