/*
 * Callback object whose four overrides, b(), c(), d(error) and e(), all do the same thing: start
 * CategoryActivity with the categoryId, categoryName and categoryImage extras taken from host's
 * MainActivity. Whichever of them is called, the user ends up on the category screen.
 */
package app.ixriria.handlers;

import android.content.Intent;
import android.support.v4.media.a_2;

import com.tortarix.ixriria.Activity.CategoryActivity;

import i2.p;

public final class CategoryNavigator extends a_2 {
    public final MainActivityBinder host;

    public CategoryNavigator(final MainActivityBinder host) {
        super();
        this.host = host;
    }

    @Override
    public final void b() {
        // The extras are read from the activity when the callback runs, so a change to its
        // category fields before then changes what CategoryActivity receives.
        final Intent intent = new Intent(this.host.activity, CategoryActivity.class);
        intent.putExtra("categoryId", this.host.activity.categoryId);
        intent.putExtra("categoryName", this.host.activity.categoryName);
        intent.putExtra("categoryImage", this.host.activity.categoryImage);
        this.host.activity.startActivity(intent);
    }

    @Override
    public final void c() {
        final Intent intent = new Intent(this.host.activity, CategoryActivity.class);
        intent.putExtra("categoryId", this.host.activity.categoryId);
        intent.putExtra("categoryName", this.host.activity.categoryName);
        intent.putExtra("categoryImage", this.host.activity.categoryImage);
        this.host.activity.startActivity(intent);
    }

    @Override
    public final void d(final p error) {
        // Builds the same Intent as the other overrides; error is not inspected, so the outcome
        // does not depend on it.
        final Intent intent = new Intent(this.host.activity, CategoryActivity.class);
        intent.putExtra("categoryId", this.host.activity.categoryId);
        intent.putExtra("categoryName", this.host.activity.categoryName);
        intent.putExtra("categoryImage", this.host.activity.categoryImage);
        this.host.activity.startActivity(intent);
    }

    @Override
    public final void e() {
        final Intent intent = new Intent(this.host.activity, CategoryActivity.class);
        intent.putExtra("categoryId", this.host.activity.categoryId);
        intent.putExtra("categoryName", this.host.activity.categoryName);
        intent.putExtra("categoryImage", this.host.activity.categoryImage);
        this.host.activity.startActivity(intent);
    }
}
