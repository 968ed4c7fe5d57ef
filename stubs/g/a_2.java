package g;

import androidx.appcompat.app.ActionBar;

/** Adapter: the obfuscated name of appcompat's ActionBar, handing on to it. */
public final class a_2 {
    public final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void m(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowHomeEnabled(true) */
    public void n() {
        actionBar.setDisplayShowHomeEnabled(true);
    }

    /** setTitle */
    public void s(CharSequence title) {
        actionBar.setTitle(title);
    }
}
