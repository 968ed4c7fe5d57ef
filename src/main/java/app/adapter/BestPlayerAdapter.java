/*
 * Shows leaderboard entries as rows with a name and a circular photo, and Picasso loads each photo
 * from the entry's own URL. onCreateViewHolder inflates a row and gives it the callback that
 * listener holds at that moment. BestPlayerClickListener then turns a tap into the row's adapter
 * position, which indexes items.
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

public final class BestPlayerAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * This is the caller's list itself, not a copy, so changing it needs the matching RecyclerView
     * notify call before the next layout.
     */
    public final List<LeaderboardEntry> items;
    /**
     * This is read only when a holder is created, so it must be set before the list first lays
     * out. Holders built earlier keep a null callback and ignore taps.
     */
    public BestPlayerClickCallback listener;

    public interface BestPlayerClickCallback {
        void onPlayerClick(int i);
    }

    public final class BestPlayerViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final CircleImageView imageView;

        public BestPlayerViewHolder(View view, BestPlayerClickCallback listener) {
            super(view);

            nameView = view.findViewById(R.id.best_player_name);
            imageView = view.findViewById(R.id.best_player_image);

            view.setOnClickListener(new BestPlayerClickListener(this, listener));
        }
    }

    public BestPlayerAdapter(Context context, ArrayList list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BestPlayerViewHolder.
        BestPlayerViewHolder bestPlayerHolder = (BestPlayerViewHolder) holder;

        LeaderboardEntry entry = this.items.get(position);

        bestPlayerHolder.nameView.setText(entry.name);

        // imageUrl is used as a complete URL with no domain prefix. fit() waits for the view's
        // measured size, centerCrop() fills it and crops the overflow, and no completion callback
        // is given.
        RequestCreator request = Picasso.get().load(entry.imageUrl);

        request.fit();

        request.centerCrop();

        request.into(bestPlayerHolder.imageView, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.single_best_player_layout, parent, false);

        return new BestPlayerViewHolder(view, this.listener);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
