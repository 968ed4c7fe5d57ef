package t1;

import androidx.viewpager.widget.PagerAdapter;

/** Adapter: the obfuscated name of androidx.viewpager's PagerAdapter. */
public abstract class a_2 extends PagerAdapter {
}
