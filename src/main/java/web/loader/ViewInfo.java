/*
 * Records a view as an ca.a_2 built from it, its class's canonical name (null for anonymous or
 * local classes), the config, and a label that stays null.
 */
package web.loader;

import android.view.View;

public final class ViewInfo {
    public final ca.a_2 viewWrapper;
    public final String viewClassName;
    public final x9.c_2 config;
    public final String label;

    public ViewInfo(View view, x9.c_2 config) {
        viewWrapper = new ca.a_2(view);
        viewClassName = view.getClass().getCanonicalName();
        this.config = config;
        label = null;
    }
}
