/*
 * Checks ThemeOverlayHelper.wrapWithOverlay on the application context. The context is wrapped in
 * the style named by materialThemeOverlay, and a context that is already wrapped is not wrapped
 * again. A view's android:theme sits on top of the overlay, and without the overlay attribute the
 * context comes back unchanged. Each case is judged by the colorSurface value that the resulting
 * theme resolves.
 */
package com.tortarix.ixriria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.theme.ThemeOverlayHelper;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayHelperTest {

    /**
     * resolveRefs is true, so references are followed and value.data holds the final colour. The
     * assertTrue fails the test if the theme lacks colorSurface.
     */
    private static int surfaceColor(Context context) {
        TypedValue value = new TypedValue();
        assertTrue(context.getTheme().resolveAttribute(R.attr.colorSurface, value, true));
        return value.data;
    }

    @Test
    public void wrapsInTheOverlayOnceWithTheViewThemeOnTop() {
        Context app = RuntimeEnvironment.getApplication();
        // AppTheme gives the base theme that the overlays sit on.
        app.setTheme(R.style.AppTheme);
        int dark = app.getColor(R.color.design_dark_default_color_surface);
        int light = app.getColor(R.color.design_default_color_surface);

        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();
        Context wrapped = ThemeOverlayHelper.wrapWithOverlay(app, overlay, 0, 0);
        // The wrapper's theme resource must be the overlay style itself.
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertEquals(dark, surfaceColor(wrapped));
        // Passing the wrapped context again returns the same object, so the overlay is applied
        // only once.
        assertSame(wrapped, ThemeOverlayHelper.wrapWithOverlay(wrapped, overlay, 0, 0));

        AttributeSet overlayAndViewTheme = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark")
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.MaterialComponents.Light").build();
        // With both attributes present, the Light view theme wins over the Dark overlay, so the
        // light surface colour resolves.
        assertEquals(light, surfaceColor(ThemeOverlayHelper.wrapWithOverlay(app, overlayAndViewTheme, 0, 0)));

        // An empty attribute set yields the very same application context.
        assertSame(app, ThemeOverlayHelper.wrapWithOverlay(app, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
