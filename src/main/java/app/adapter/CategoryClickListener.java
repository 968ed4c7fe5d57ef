package app.adapter;

import android.view.View;

/**
 * Does nothing on click. It only holds the holder it was built for.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final MixedCategoryAdapter.CategoryViewHolder holder;

    public CategoryClickListener(MixedCategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Clicks are handled by the listener set when the item is bound.
    }
}
