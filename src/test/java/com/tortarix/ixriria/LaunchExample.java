/*
 * Follows the chain of started screens from the intro. Each hop waits up to three seconds for the
 * current screen to start another and opens it with the intent it was given; the walk stops at the
 * first screen that starts nothing, or after ten hops. It then prints the final screen's class and
 * every visible, non-empty text in its view tree.
 */
package com.tortarix.ixriria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortarix.ixriria.Activity.IntroPagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The start (README): runs the backend stand-in, launches the launcher under Robolectric and does
 * the host's part, opening each screen that the app starts, then prints the screen reached and
 * its texts. Not part of the test suite: mvn -q test -Dtest=LaunchExample
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        BackendServer backend = AppTestSupport.startBackend();
        try {
            Activity screen = Robolectric.buildActivity(IntroPagesActivity.class).setup().get();
            for (int hop = 0; hop < 10; hop++) {
                Activity current = screen;
                // current is a separate effectively final copy because the lambda cannot capture
                // screen, which is reassigned on each hop.
                AppTestSupport.waitUntil(() -> shadowOf(current).peekNextStartedActivity() != null, 3000);
                Intent next = shadowOf(current).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                System.out.println("-> " + next.getComponent().getShortClassName());
                screen = AppTestSupport.open(next);
            }
            System.out.println("Screen reached: " + screen.getClass().getSimpleName());
            printTexts(screen.getWindow().getDecorView());
        } finally {
            // The backend stops even when a hop throws.
            backend.stop();
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so texts from hidden parts of
        // the layout are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
