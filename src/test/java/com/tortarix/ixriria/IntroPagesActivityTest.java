/*
 * Drives the intro pager through its public fields. On a first launch the test expects three pages
 * with a dot each and nothing started. Next moves one page at a time until the last page turns it
 * into a start button and hides skip, and start or skip opens the splash and finishes the intro. A
 * second intro built in the same test goes straight to the splash, so the first pass must leave
 * stored state that marks the intro as seen.
 */
package com.tortarix.ixriria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.tortarix.ixriria.Activity.IntroPagesActivity;
import com.tortarix.ixriria.Activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroPagesActivityTest {

    @Test
    public void firstLaunchShowsThreeSlidesNextMovesOnStartOpensSplashAndLaterLaunchSkips() {
        IntroPagesActivity intro = Robolectric.buildActivity(IntroPagesActivity.class).setup().get();
        assertEquals(3, intro.pager.getAdapter().getCount());
        assertEquals(3, intro.dotsLayout.getChildCount());
        // Nothing may start on a first launch, so the intro must not mark itself seen before the
        // user leaves it.
        assertNull(shadowOf(intro).getNextStartedActivity());

        intro.nextButton.performClick();
        assertEquals(1, intro.pager.getCurrentItem());
        intro.nextButton.performClick();
        assertEquals(2, intro.pager.getCurrentItem());
        // Compared as literal text, so it depends on the string resources in the test's locale.
        assertEquals("Start", intro.nextButton.getText().toString());
        assertEquals(View.INVISIBLE, intro.skipButton.getVisibility());

        intro.nextButton.performClick();
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // Built in the same test, so what the first pass stored is still present; Robolectric
        // resets app state between tests, which makes skipOpensSplash a first launch again.
        IntroPagesActivity later = Robolectric.buildActivity(IntroPagesActivity.class).setup().get();
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void skipOpensSplash() {
        IntroPagesActivity intro = Robolectric.buildActivity(IntroPagesActivity.class).setup().get();
        intro.skipButton.performClick();
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
