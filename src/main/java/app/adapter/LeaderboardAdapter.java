/*
 * Leaderboard rows after the top three: name, points, a circular photo loaded by Picasso from the
 * entry's URL, and a rank number. It reuses BestPlayerAdapter's callback type. Each row hands the
 * listener held when it was created to a LeaderboardRowClickListener.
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
import java.util.List;

import model.LeaderboardEntry;

public final class LeaderboardAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<LeaderboardEntry> items;
    /**
     * Must be set before rows are created, because each holder keeps the value it received then.
     */
    public BestPlayerAdapter.BestPlayerClickCallback listener;

    public final class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView pointsView;
        public final CircleImageView imageView;
        public final TextView rankView;

        public LeaderboardViewHolder(View view, BestPlayerAdapter.BestPlayerClickCallback listener) {
            super(view);

            nameView = view.findViewById(R.id.all_player_name);
            pointsView = view.findViewById(R.id.all_player_points);
            imageView = view.findViewById(R.id.all_player_image);
            rankView = view.findViewById(R.id.rank);

            view.setOnClickListener(new LeaderboardRowClickListener(this, listener));
        }
    }

    public LeaderboardAdapter(Context context, ArrayList list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only LeaderboardViewHolder.
        LeaderboardViewHolder leaderboardHolder = (LeaderboardViewHolder) holder;

        LeaderboardEntry entry = this.items.get(position);

        leaderboardHolder.nameView.setText(entry.name);
        // points goes through %s, so 1200 becomes "1200 pts.".
        leaderboardHolder.pointsView.setText(String.format("%s pts.", entry.points));
        // This list starts at rank 4.
        leaderboardHolder.rankView.setText(String.valueOf(leaderboardHolder.getAdapterPosition() + 4));

        // The entry's imageUrl is loaded as given, then fitted to the view's measured size and
        // center-cropped.
        RequestCreator request = Picasso.get().load(entry.imageUrl);

        request.fit();

        request.centerCrop();

        request.into(leaderboardHolder.imageView, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.single_leaderboard_layout, parent, false);

        return new LeaderboardViewHolder(view, this.listener);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
