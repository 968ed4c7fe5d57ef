/*
 * Click handler tied to one leaderboard row holder. On each click it reads the holder's current
 * adapter position instead of a position saved at bind time, so a row shifted by inserts or
 * removals still reports its live index to the player callback.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards a leaderboard row click to the callback as the row's adapter position.
 */
public final class LeaderboardRowClickListener implements View.OnClickListener {
    /**
     * Holder whose live adapter position is read on every click; each listener instance serves
     * exactly one holder.
     */
    public final LeaderboardAdapter.LeaderboardViewHolder holder;
    public final BestPlayerAdapter.BestPlayerClickCallback listener;

    public LeaderboardRowClickListener(LeaderboardAdapter.LeaderboardViewHolder holder, BestPlayerAdapter.BestPlayerClickCallback listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The callback is captured when the holder is created, so a listener assigned later never
        // reaches existing rows.
        if (listener != null) {
            final int position = holder.getAdapterPosition();

            // NO_POSITION means the row is removed or pending layout, so the click is dropped.
            if (position != RecyclerView.NO_POSITION) {
                listener.onPlayerClick(position);
            }
        }
    }
}
