/*
 * Category grid where a tap goes through an ad choice before CategoryActivity opens.
 * onCreateViewHolder gives each row the listener held at that moment. The tap handler casts that
 * listener to MainActivityBinder, copies the tapped category's id, name and image into
 * MainActivity's fields, then branches on the stored interstitialTypeShared preference. Every
 * branch that starts CategoryActivity itself builds the intent from those activity fields. Binding
 * only sets the name and a Picasso image under /uploads/categories/.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.Activity.CategoryActivity;
import com.tortarix.ixriria.Activity.MainActivity;
import com.tortarix.ixriria.R;

import java.util.ArrayList;

import app.ixriria.handlers.CategoryAdListener;
import app.ixriria.handlers.CategoryCallbacks;
import app.ixriria.handlers.CategoryNavigator;
import app.ixriria.handlers.MainActivityBinder;
import model.Category;

/**
 * In this category grid, a tap stores the category on MainActivity. It then follows the
 * interstitial type named in interstitialTypePrefs before or while opening CategoryActivity.
 */
public final class InterstitialCategoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<Category> items;
    /**
     * This must be set before holders are created, and it must be a MainActivityBinder, because
     * the tap handler casts it to one. A row built while this is null ignores taps.
     */
    public InterstitialListener listener;

    /**
     * It declares no methods, so the click handler reaches MainActivity only through the
     * MainActivityBinder cast.
     */
    public interface InterstitialListener {
    }

    public final class InterstitialCategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView imageView;

        public InterstitialCategoryViewHolder(View view, InterstitialListener listener) {
            super(view);

            nameView = view.findViewById(R.id.category_name);
            imageView = view.findViewById(R.id.category_image);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // NO_POSITION marks a row whose item is gone or whose position is pending,
                        // and such taps are dropped.
                        final int position = InterstitialCategoryViewHolder.this.getAdapterPosition();

                        if (position != RecyclerView.NO_POSITION) {
                            MainActivityBinder binder = (MainActivityBinder) listener;

                            MainActivity activity = binder.activity;

                            // position indexes activity.categories, not this adapter's items, so
                            // both lists must hold the same categories in the same order. The
                            // fallback intents read the stored values back from the activity.
                            activity.categoryId = activity.categories.get(position).id;

                            activity.categoryName = activity.categories.get(position).name;

                            activity.categoryImage = activity.categories.get(position).image;

                            // Each branch re-reads interstitialTypeShared with "" as the default.
                            // Any value other than facebook, admob, adcolony or startapp,
                            // including a missing key, leaves the category stored on the activity
                            // but opens nothing.
                            if (binder.activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("facebook")) {
                                // If the Facebook ad is loaded, it is shown, a new load starts
                                // with a CategoryAdListener built on the binder, and
                                // loadFacebookInterstitial() is called. This branch starts no
                                // activity itself. If no ad is loaded, the category opens at once.
                                if (binder.activity.facebookInterstitial.isAdLoaded()) {
                                    binder.activity.facebookInterstitial.show();

                                    CategoryAdListener adListener = new CategoryAdListener(binder);

                                    InterstitialAd adObject = binder.activity.facebookInterstitial;

                                    adObject.loadAd(adObject.buildLoadAdConfig().withAdListener(adListener).build());

                                    binder.activity.loadFacebookInterstitial();
                                } else {
                                    // The extras come from the activity fields set just above, so
                                    // they describe the tapped position in activity.categories.
                                    Intent intent = new Intent(binder.activity, CategoryActivity.class);

                                    intent.putExtra("categoryId", binder.activity.categoryId);
                                    intent.putExtra("categoryName", binder.activity.categoryName);
                                    intent.putExtra("categoryImage", binder.activity.categoryImage);

                                    binder.activity.startActivity(intent);
                                }
                            } else if (binder.activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("admob")) {
                                // When a() returns false, the category opens directly. When it
                                // returns true, the code calls e(), then c() with a
                                // CategoryCallbacks on the binder, then loadAdmobInterstitial(),
                                // and starts no activity here.
                                if (binder.activity.admobInterstitial.a()) {
                                    binder.activity.admobInterstitial.e();

                                    binder.activity.admobInterstitial.c(new CategoryCallbacks(binder));

                                    binder.activity.loadAdmobInterstitial();
                                } else {
                                    Intent intent = new Intent(binder.activity, CategoryActivity.class);

                                    intent.putExtra("categoryId", binder.activity.categoryId);
                                    intent.putExtra("categoryName", binder.activity.categoryName);
                                    intent.putExtra("categoryImage", binder.activity.categoryImage);

                                    binder.activity.startActivity(intent);
                                }
                            } else if (binder.activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("adcolony")) {
                                // Passes the adcolonyInterstitial preference value and a
                                // CategoryNavigator built on the binder. This branch starts no
                                // activity itself.
                                i2.g_2.f(binder.activity.adcolonyInterstitialPrefs.getString("adcolonyInterstitial", ""), new CategoryNavigator(binder), null);
                            } else if (binder.activity.interstitialTypePrefs.getString("interstitialTypeShared", "").equals("startapp")) {
                                // Unlike the other branches, this one starts CategoryActivity
                                // first and always calls StartAppAd.showAd afterwards.
                                Intent intent = new Intent(binder.activity, CategoryActivity.class);

                                intent.putExtra("categoryId", binder.activity.categoryId);
                                intent.putExtra("categoryName", binder.activity.categoryName);
                                intent.putExtra("categoryImage", binder.activity.categoryImage);

                                binder.activity.startActivity(intent);

                                StartAppAd.showAd(binder.activity);
                            }
                        }
                    }
                }
            });
        }
    }

    public InterstitialCategoryAdapter(Context context, ArrayList<Category> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InterstitialCategoryViewHolder categoryHolder = (InterstitialCategoryViewHolder) holder;

        Category category = this.items.get(position);

        categoryHolder.nameView.setText(category.name);

        // The URL is domain_name + "/uploads/categories/" + image, so an image named cat.png gives
        // a URL ending in /uploads/categories/cat.png.
        String url = this.context.getResources().getString(R.string.domain_name) + "/uploads/categories/";

        url = url + category.image;

        RequestCreator request = Picasso.get().load(url);

        request.fit();

        request.centerCrop();

        request.into(categoryHolder.imageView, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.single_category_layout, parent, false);

        return new InterstitialCategoryViewHolder(view, this.listener);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
