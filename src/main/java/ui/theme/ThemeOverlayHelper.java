/*
 * Wraps a context in the materialThemeOverlay theme resolved from a view's attributes and default
 * style. It then reapplies the view's own theme attribute on top, so an explicit theme still wins.
 * When no overlay is set, or the context is already a ContextThemeWrapper with that same theme,
 * the original context is returned.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.tortarix.ixriria.R;

public final class ThemeOverlayHelper {
    /**
     * Index 0 is android:theme and index 1 is the app's theme attribute, and the first non-zero of
     * the two is used.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeRes = array.getResourceId(0, 0);
        // Recycled right after the read, and array is reassigned before the second lookup.
        array.recycle();

        // The context may already carry this overlay theme.
        boolean wrapped = false;
        if (context instanceof ContextThemeWrapper) {
            wrapped = ((ContextThemeWrapper) context).getThemeResId() == themeRes;
        }

        if (themeRes != 0 && !wrapped) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeRes);

            array = context.obtainStyledAttributes(attrs, themeAttrs);
            int overlayRes = array.getResourceId(0, 0);
            int overlayAndroidRes = array.getResourceId(1, 0);
            array.recycle();

            // For example, overlay X with android:theme Y gives a wrapper on X with Y applied on
            // top, and with no theme attribute the wrapper uses X alone.
            int theme = overlayRes != 0 ? overlayRes : overlayAndroidRes;
            if (theme != 0) {
                // force=true lets Y's values replace X's wherever both themes set the same
                // attribute.
                wrapper.getTheme().applyStyle(theme, true);
            }

            return wrapper;
        }

        return context;
    }
}
