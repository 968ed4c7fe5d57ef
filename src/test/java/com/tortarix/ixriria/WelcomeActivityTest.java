package com.tortarix.ixriria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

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

    private static String textOf(Intent intent, int textId) throws Exception {
        g.f screen = (g.f) AppTestSupport.open(intent);
        return screen.getSupportActionBar().getTitle() + "|" + ((TextView) screen.findViewById(textId)).getText();
    }

    @Test
    public void privacyPolicyAndTermsOfUseOpenWithTheirText() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.privacyPolicyView.performClick();
        String privacy = textOf(shadowOf(welcome).getNextStartedActivity(), R.id.privacy_text);
        assertTrue(privacy, privacy.startsWith("Privacy policy|Privacy policy"));
        assertTrue(privacy.contains("not sold"));

        welcome.termsOfUseView.performClick();
        String terms = textOf(shadowOf(welcome).getNextStartedActivity(), R.id.terms_text);
        assertTrue(terms, terms.startsWith("Terms of use|Terms of use"));
        assertTrue(terms.contains("One account per device"));
    }

    @Test
    public void loginAndRegisterOpenOnlyWhileAgreeIsTicked() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertFalse(welcome.loginButton.isEnabled());
        assertFalse(welcome.registerButton.isEnabled());
        welcome.loginButton.performClick();
        welcome.registerButton.performClick();
        assertNull(shadowOf(welcome).getNextStartedActivity());

        welcome.agreeCheckBox.setChecked(true);
        welcome.loginButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        welcome.registerButton.performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        welcome.agreeCheckBox.setChecked(false);
        welcome.loginButton.performClick();
        assertEquals(welcome.getString(R.string.toast_check_agree), ShadowToast.getTextOfLatestToast());
        welcome.registerButton.performClick();
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
