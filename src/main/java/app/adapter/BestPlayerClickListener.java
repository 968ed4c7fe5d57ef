/*
 * Click handler for a best-player row that passes the row's current adapter position to the
 * callback. It does nothing when no callback was set.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BestPlayerClickListener implements View.OnClickListener {
    public final BestPlayerAdapter.BestPlayerViewHolder holder;
    public final BestPlayerAdapter.BestPlayerClickCallback listener;

    public BestPlayerClickListener(BestPlayerAdapter.BestPlayerViewHolder holder, BestPlayerAdapter.BestPlayerClickCallback listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            final int position = holder.getAdapterPosition();

            // getAdapterPosition() gives NO_POSITION (-1) once the item is removed or while an
            // adapter change is pending, so those taps are dropped instead of reaching the
            // callback as -1.
            if (position != RecyclerView.NO_POSITION) {
                listener.onPlayerClick(position);
            }
        }
    }
}
