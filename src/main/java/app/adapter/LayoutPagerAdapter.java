package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;

public final class LayoutPagerAdapter extends t1.a_2 {
    public final int[] layoutIds;
    public final LayoutInflater inflater;

    public LayoutPagerAdapter(Context context, int[] layouts) {
        this.layoutIds = layouts;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. The layouts array is
        // kept as passed.
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }
}
