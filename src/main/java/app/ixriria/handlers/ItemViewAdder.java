/*
 * Adds each k_2 passed to a() to the LinearLayout given at construction, so views appear in the
 * order a() is called.
 */
package app.ixriria.handlers;

import android.widget.LinearLayout;

import com.tortarix.ixriria.Activity.MainActivity;

import i2.k_2;
import app.ads.core.l_2;

public final class ItemViewAdder extends l_2 {
    public final MainActivity host;
    public final LinearLayout container;

    public ItemViewAdder(final MainActivity host, final LinearLayout container) {
        super();
        this.host = host;
        this.container = container;
    }

    @Override
    public final void a(final k_2 itemView) {
        this.container.addView(itemView);
    }
}
