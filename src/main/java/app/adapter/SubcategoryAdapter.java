/*
 * Lists the subcategories of a category as named image rows. Binding shows the name and an image
 * from the uploads folder on the domain; a tap reads the tapped entry from the hosting
 * CategoryActivity, records it in the activity's selected fields, and opens LevelsActivity with
 * those values, leaving the category screen open beneath it.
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tortarix.ixriria.Activity.CategoryActivity;
import com.tortarix.ixriria.Activity.CategoryActivityListener;
import com.tortarix.ixriria.Activity.LevelsActivity;
import com.tortarix.ixriria.R;

import java.util.ArrayList;

import model.Subcategory;

public final class SubcategoryAdapter extends RecyclerView.Adapter
{

    public final Context context;
    /**
     * Drives binding and the count; taps index the activity's subcategories list instead, so both
     * must hold the same entries in the same order.
     */
    public final ArrayList<Subcategory> subcategories;
    /**
     * Passed to each holder at creation, so it must be set before rows are made; a null listener
     * leaves taps without effect, and a non-null one must be a CategoryActivityListener.
     */
    public SubcategoryListener listener;

    public interface SubcategoryListener
    {
    }

    public final class SubcategoryViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView name;
        public final ImageView image;

        public SubcategoryViewHolder(View view, final SubcategoryListener listener)
        {
            super(view);

            name = view.findViewById(R.id.subcategory_name);
            image = view.findViewById(R.id.subcategory_image);

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null)
                    {
                        // NO_POSITION while data changes await layout; such taps are ignored.
                        final int position = getAdapterPosition();

                        if (position != RecyclerView.NO_POSITION)
                        {
                            CategoryActivity activity = ((CategoryActivityListener) listener).activity;

                            // The selection is stored on the activity before the intent is built,
                            // and the extras then read those fields back.
                            activity.selectedSubcategoryId = activity.subcategories.get(position).id;
                            activity.selectedSubcategoryName = activity.subcategories.get(position).name;
                            activity.selectedSubcategoryImage = activity.subcategories.get(position).image;

                            Intent intent = new Intent(activity, LevelsActivity.class);

                            // The subcategory's values go under the category keys, e.g. its id as
                            // categoryId.
                            intent.putExtra("categoryId", activity.selectedSubcategoryId);
                            intent.putExtra("categoryName", activity.selectedSubcategoryName);
                            intent.putExtra("categoryImage", activity.selectedSubcategoryImage);

                            // The activity is not finished, so LevelsActivity opens on top of it.
                            activity.startActivity(intent);
                        }
                    }
                }
            });
        }

    }

    public SubcategoryAdapter(Context context, ArrayList<Subcategory> subcategories)
    {
        this.context = context;
        this.subcategories = subcategories;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate((R.layout.single_subcategory_layout), parent, false);
        return new SubcategoryViewHolder(view, listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        SubcategoryViewHolder subcategoryViewHolder = (SubcategoryViewHolder) holder;
        Subcategory subcategory = subcategories.get(position);

        subcategoryViewHolder.name.setText(subcategory.name);

        // e.g. an image s1.png loads from domain_name followed by /uploads/subcategories/s1.png.
        String image = context.getResources().getString(R.string.domain_name)
                + "/uploads/subcategories/" + subcategory.image;

        RequestCreator imageRequest = Picasso.get().load(image);
        imageRequest.fit();
        imageRequest.centerCrop();
        imageRequest.into(subcategoryViewHolder.image, null);
    }

    @Override
    public final int getItemCount()
    {
        return subcategories.size();
    }
}
