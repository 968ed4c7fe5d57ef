/*
 * Receives each loaded item through a callback, adds it to the activity's nativeAds list, and
 * calls showNativeAds once adLoader.a() returns false.
 */
package app.ixriria.handlers;

import com.tortarix.ixriria.Activity.CategoriesActivity;

public final class CategoriesLoadListener implements z3.j.a_2 {

    public final CategoriesActivity activity;

    public CategoriesLoadListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f5.h4_2 t) {
        activity.nativeAds.add(t);
        if (!activity.adLoader.a()) {
            CategoriesActivity.showNativeAds(activity);
        }
    }
}
