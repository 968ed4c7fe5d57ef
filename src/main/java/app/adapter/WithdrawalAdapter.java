/*
 * Lists withdrawal entries, one row each showing a colour-coded status, the payment method, the
 * amount and the sent date, all read from the WithdrawalEntry at that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tortarix.ixriria.R;

import java.util.ArrayList;

import model.WithdrawalEntry;

public final class WithdrawalAdapter extends RecyclerView.Adapter
{

    public final Context context;
    /**
     * Kept as passed; its size is the row count and its order the row order.
     */
    public final ArrayList<WithdrawalEntry> withdrawals;

    public WithdrawalAdapter(Context context, ArrayList<WithdrawalEntry> withdrawals)
    {
        this.context = context;
        this.withdrawals = withdrawals;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.single_withdrawal_layout, parent, false);
        return new WithdrawalViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // There is only one view type, so every holder is a WithdrawalViewHolder.
        WithdrawalViewHolder withdrawalViewHolder = (WithdrawalViewHolder) holder;
        WithdrawalEntry withdrawal = withdrawals.get(position);

        // "paid" and "rejected", matched exactly, get their own background colour; any other status
        // gets the grey the row starts with, as a reused row may hold an earlier colour.
        if (withdrawal.status.equals("paid"))
        {

            // Backgrounds come from colour resources, which getDrawable returns as plain colour
            // drawables.
            withdrawalViewHolder.status.setBackground(ContextCompat.getDrawable(context, R.color.trueGreen));

        } else if (withdrawal.status.equals("rejected"))
        {

            withdrawalViewHolder.status.setBackground(ContextCompat.getDrawable(context, R.color.red));
        } else
        {

            withdrawalViewHolder.status.setBackground(ContextCompat.getDrawable(context, R.color.grey_500));
        }

        // The status text is shown as stored, e.g. paid stays lower case.
        withdrawalViewHolder.status.setText(withdrawal.status);

        // The method line joins the payment_method label and the method with " : ".
        withdrawalViewHolder.method.setText(context.getResources().getString(R.string.payment_method) + " : " + withdrawal.method);

        // amount goes through String.valueOf, so it shows in the default text form of its type.
        withdrawalViewHolder.amount.setText(String.valueOf(withdrawal.amount));

        // The date gets a fixed English prefix and is shown as stored.
        withdrawalViewHolder.date.setText("Sent : " + withdrawal.date);

    }

    @Override
    public final int getItemCount()
    {
        return withdrawals.size();
    }

    public final class WithdrawalViewHolder extends RecyclerView.ViewHolder
    {

        public final TextView status, method, amount, date;

        public WithdrawalViewHolder(View view)
        {
            super(view);

            status = view.findViewById(R.id.status);
            method = view.findViewById(R.id.method);
            date = view.findViewById(R.id.date);
            amount = view.findViewById(R.id.amount);

        }

    }
}
