/*
 * Robolectric tests of the welcome screen. The privacy policy and terms links must open screens
 * whose title and text come from string resources, with the text rendered from HTML. The login and
 * register buttons must start their activities only while the agree box is ticked. The tests read
 * the activity's views through its fields, so those fields must stay reachable from this package.
 * getNextStartedActivity removes the intent it returns, so each assertion sees only what the
 * latest click started.
 */
package com.tortarix.ixriria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tortarix.ixriria.Activity.LoginActivity;
import com.tortarix.ixriria.Activity.RegisterActivity;
import com.tortarix.ixriria.Activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /** Opens the screen that the intent names and checks its title and its text, shown from HTML. */
    private static void assertShows(Intent intent, int title, int textId, int content) throws Exception {
        // The cast is needed for getSupportActionBar.
        AppCompatActivity screen = (AppCompatActivity) AppTestSupport.open(intent);
        // getTitle gives a CharSequence, so it is turned into a String before the comparison.
        assertEquals(screen.getString(title), String.valueOf(screen.getSupportActionBar().getTitle()));
        // The expected text goes through the same Html.fromHtml conversion, and both sides are
        // compared as plain strings, so markup and styling are ignored.
        assertEquals(Html.fromHtml(screen.getString(content)).toString(), ((TextView) screen.findViewById(textId)).getText().toString());
    }

    @Test
    public void privacyPolicyAndTermsOfUseOpenWithTheirText() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The next call at the terms step sees only the terms intent, because this intent is taken
        // off the queue first.
        welcome.privacyPolicyView.performClick();
        assertShows(shadowOf(welcome).getNextStartedActivity(), R.string.drawer_menu_privacy, R.id.privacy_text, R.string.privacy_policy_content);
        welcome.termsOfUseView.performClick();
        assertShows(shadowOf(welcome).getNextStartedActivity(), R.string.drawer_menu_terms, R.id.terms_text, R.string.terms_of_use_content);
    }

    @Test
    public void loginAndRegisterOpenOnlyWhileAgreeIsTicked() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertFalse(welcome.loginButton.isEnabled());
        assertFalse(welcome.registerButton.isEnabled());
        // performClick calls the click listener even on a disabled view, so the null check that
        // follows proves the handlers themselves refuse to start anything.
        welcome.loginButton.performClick();
        welcome.registerButton.performClick();
        assertNull(shadowOf(welcome).getNextStartedActivity());

        // Ticking the box is expected to let both buttons work; each click's intent is popped at
        // once.
        welcome.agreeCheckBox.setChecked(true);
        welcome.loginButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        welcome.registerButton.performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        welcome.agreeCheckBox.setChecked(false);
        welcome.loginButton.performClick();
        // Once the box is unticked, the login click shows the agree-first toast instead of
        // navigating.
        assertEquals(welcome.getString(R.string.toast_check_agree), ShadowToast.getTextOfLatestToast());
        welcome.registerButton.performClick();
        // Nothing has been popped since the register step, so this null also shows that the login
        // click just above started nothing.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
