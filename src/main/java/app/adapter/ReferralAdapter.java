/*
 * Shows a list of referred users, one row each with a username and a round image. Unlike the
 * question lists, the image string is loaded as given, with no domain prefix.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tortarix.ixriria.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import model.Referral;

public final class ReferralAdapter extends RecyclerView.Adapter
{

    public final Context context;
    /**
     * Kept as passed, not copied; positions index it directly.
     */
    public final ArrayList<Referral> referrals;

    public ReferralAdapter(Context context, ArrayList<Referral> referrals)
    {
        this.context = context;
        this.referrals = referrals;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        // Rows inflate with the stored context and are not attached to the parent; RecyclerView
        // adds them itself.
        View view = LayoutInflater.from(context).inflate(R.layout.single_referral_layout, parent, false);
        return new ReferralViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {

        // Every holder comes from onCreateViewHolder, so the cast to ReferralViewHolder holds for
        // this single view type.
        ReferralViewHolder referralViewHolder = (ReferralViewHolder) holder;
        Referral referral = referrals.get(position);

        referralViewHolder.referralUsername.setText(referral.username);

        RequestCreator imageRequest = Picasso.get().load(referral.image);
        // fit() defers loading until the image view is measured, then centerCrop fills the
        // circle's bounds.
        imageRequest.fit();
        imageRequest.centerCrop();
        imageRequest.into(referralViewHolder.referralImage, null);

    }

    @Override
    public final int getItemCount()
    {
        // One row per referral; an empty list shows none.
        return referrals.size();
    }

    public final class ReferralViewHolder extends RecyclerView.ViewHolder
    {

        public final TextView referralUsername;
        public final CircleImageView referralImage;

        public ReferralViewHolder(View view)
        {
            super(view);

            referralUsername = view.findViewById(R.id.referral_username);
            referralImage = view.findViewById(R.id.referral_image);

        }
    }
}
