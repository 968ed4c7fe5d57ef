/*
 * Pager whose pages are plain layouts. Each position inflates the layout resource at that index,
 * adds it to the container and returns the view itself as the page key. destroyItem later takes
 * that same view back out of the container.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public final class LayoutPagerAdapter extends PagerAdapter {
    public final int[] layoutIds;
    public final LayoutInflater inflater;

    public LayoutPagerAdapter(Context context, int[] layouts) {
        this.layoutIds = layouts;
        // The layouts array is kept as passed.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return layoutIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the inflated view itself as
        // the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With attachToRoot false, the container's layout params apply and addView below attaches
        // the page exactly once. A page is inflated again each time the pager instantiates it.
        View view = inflater.inflate(layoutIds[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
