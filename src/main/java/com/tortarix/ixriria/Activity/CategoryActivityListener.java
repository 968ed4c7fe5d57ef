/*
 * Holds the CategoryActivity that created it and adds no members beyond that stored activity to
 * SubcategoryAdapter.SubcategoryListener.
 */
package com.tortarix.ixriria.Activity;

import app.adapter.SubcategoryAdapter;

// Listener attached to the subcategories adapter, bound to the hosting activity
public final class CategoryActivityListener implements SubcategoryAdapter.SubcategoryListener {
    public final CategoryActivity activity;

    public CategoryActivityListener(CategoryActivity activity) {
        this.activity = activity;
    }
}
