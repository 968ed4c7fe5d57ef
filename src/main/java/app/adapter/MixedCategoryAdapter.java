/*
 * Mixes categories and ad items in one list. getItemViewType returns the ad type for any item of
 * class z3.j and the category type otherwise, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder either fills a category row and makes it open CategoryActivity, or fills the ad
 * layout's asset views and passes the item to UnifiedNativeAdView.setNativeAd. The list must hold
 * only these two kinds, because every item that is not a z3.j is cast to Category.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tortarix.ixriria.Activity.CategoryActivity;
import com.tortarix.ixriria.R;

import app.ads.m2_2;

import java.util.ArrayList;
import java.util.List;

import model.Category;

public final class MixedCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Shared with the caller, and one index in it serves both the view-type choice and binding.
     */
    public final List<Object> items;

    public interface CategoryListener {
        void onCategoryClick();
    }

    /**
     * Finds each asset view once and registers it with the UnifiedNativeAdView, so binding only
     * has to fill them.
     */
    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public final UnifiedNativeAdView adView;

        public AdViewHolder(View view) {
            super(view);

            adView = view.findViewById(R.id.ad_view);

            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView imageView;

        public CategoryViewHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.category_name);
            imageView = view.findViewById(R.id.category_image);

            // CategoryClickListener does nothing, and onBindViewHolder replaces it with the
            // listener that opens the category.
            view.setOnClickListener(new CategoryClickListener(this));
        }
    }

    public MixedCategoryAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);

        // A null entry is not a z3.j, so it gets the category type.
        if (item instanceof z3.j) {
            return TYPE_AD;
        }

        return TYPE_CATEGORY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_AD) {
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;

            Category category = (Category) items.get(position);

            viewHolder.nameView.setText(category.name);

            String url = context.getResources().getString(R.string.domain_name) + "/uploads/categories/";

            url = url + category.image;

            RequestCreator request = Picasso.get().load(url);

            request.fit();

            request.centerCrop();

            request.into(viewHolder.imageView, null);

            // Set on every bind so a recycled row opens the category it now shows. The listener
            // captures this category and puts its id, name and image into the intent as extras.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CategoryActivity.class);
                    intent.putExtra("categoryId", category.id);
                    intent.putExtra("categoryName", category.name);
                    intent.putExtra("categoryImage", category.image);
                    context.startActivity(intent);
                }
            });
        } else {
            z3.j nativeAd = (z3.j) items.get(position);

            AdViewHolder viewHolder = (AdViewHolder) holder;

            // Every optional asset is shown or hidden on every bind because holders are recycled:
            // a row that hid its icon for one item must show it again for the next.
            UnifiedNativeAdView adView = viewHolder.adView;

            ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

            ((TextView) adView.getBodyView()).setText(nativeAd.b());

            ((Button) adView.getCallToActionView()).setText(nativeAd.c());

            m2_2 icon = nativeAd.e();

            // A null result hides the view with INVISIBLE, which keeps its space in the layout.
            // Otherwise the icon's b drawable is set and the view shown.
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.b);

                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // Price, store, star rating and advertiser follow the same rule: a null accessor
            // result hides the view, and anything else fills and shows it.
            if (nativeAd.f() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);

                ((TextView) adView.getPriceView()).setText(nativeAd.f());
            }

            if (nativeAd.h() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);

                ((TextView) adView.getStoreView()).setText(nativeAd.h());
            }

            // A non-null rating is passed to the RatingBar through floatValue().
            if (nativeAd.g() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());

                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.a() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());

                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Called last, once every asset view holds its content.
            adView.setNativeAd(nativeAd);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            // Ad rows inflate from the parent's context, while category rows use the adapter's
            // context.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified_for_categories, parent, false);

            return new AdViewHolder(view);
        }

        View v = LayoutInflater.from(context).inflate(R.layout.single_category_for_all_layout, parent, false);

        return new CategoryViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_CATEGORY = 0;

    private static final int TYPE_AD = 1;
}
