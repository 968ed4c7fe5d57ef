/*
 * Callback object that starts CategoryActivity for the category currently held by host's
 * MainActivity. b() and c(position) build the same Intent, copying categoryId, categoryName and
 * categoryImage from the activity at the moment they run, so the extras are whatever the activity
 * holds then; position is ignored. g() passes the call on to the activity's admobInterstitial, and
 * f(), h() and o() do nothing.
 */
package app.ixriria.handlers;

import android.content.Intent;

import com.tortarix.ixriria.Activity.CategoryActivity;

import x3.c_2;

public final class CategoryCallbacks extends c_2 {
    public final MainActivityBinder host;

    public CategoryCallbacks(final MainActivityBinder host) {
        super();
        this.host = host;
    }

    @Override
    public final void b() {
        final Intent intent = new Intent(this.host.activity, CategoryActivity.class);
        intent.putExtra("categoryId", this.host.activity.categoryId);
        intent.putExtra("categoryName", this.host.activity.categoryName);
        intent.putExtra("categoryImage", this.host.activity.categoryImage);
        this.host.activity.startActivity(intent);
    }

    @Override
    public final void c(final int position) {
        final Intent intent = new Intent(this.host.activity, CategoryActivity.class);
        intent.putExtra("categoryId", this.host.activity.categoryId);
        intent.putExtra("categoryName", this.host.activity.categoryName);
        intent.putExtra("categoryImage", this.host.activity.categoryImage);
        this.host.activity.startActivity(intent);
    }

    @Override
    public final void g() {
        this.host.activity.admobInterstitial.e();
    }

    @Override
    public final void f() {

    }

    @Override
    public final void h() {

    }

    @Override
    public final void o() {

    }
}
