/*
 * Fills a recycler with payment method cells, preceded by a header view supplied by the caller.
 * Row 0 holds a blank placeholder PaymentMethod so that positions line up with the list. View type
 * 1 at that row shows the header instead of a cell. Each cell gets the shared click listener and
 * has its menu button hidden.
 */
package com.evvania.android.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.data.checkout.PaymentMethod;
import com.evvania.android.interfaces.RecyclerClickListener;
import com.evvania.android.widget.PaymentMethodCellView;

import java.util.ArrayList;

public class PaymentMethodsAdapter extends RecyclerView.Adapter<PaymentMethodsAdapter.ViewHolder>
{
    private ArrayList<PaymentMethod> paymentMethods;
    private RecyclerClickListener clickListener;
    private View headerView;

    /*  CONSTRUCTORS
    /* ------------------------------------------------------------ */
    public PaymentMethodsAdapter(View secureCheckoutBadge, RecyclerClickListener clickListener) {
        this.paymentMethods = new ArrayList<>();
        this.headerView = secureCheckoutBadge;
        this.clickListener = clickListener;
    }

    /*  PUBLIC METHODS
    /* ------------------------------------------------------------ */
    public void setPaymentMethods(ArrayList<PaymentMethod> paymentMethods) {
        this.paymentMethods.clear();
        // The blank entry occupies position 0 for the header, so real methods start at position 1.
        // A null argument leaves only the header.
        this.paymentMethods.add(new PaymentMethod());

        if (paymentMethods != null) {
            this.paymentMethods.addAll(paymentMethods);
        }

        notifyDataSetChanged();
    }

    public PaymentMethod getItem(int position) {
        // Out-of-range positions return null rather than throwing.
        if (position < getItemCount() && position >= 0) {
            return paymentMethods.get(position);
        }

        return null;
    }

    /*  ADAPTER METHODS
    /* ------------------------------------------------------------ */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        if (viewType == 1) {
            // The same header view instance is returned every time, which matches position 0 being
            // the only header row.
            view = headerView;
        } else {
            view = new PaymentMethodCellView(parent.getContext());
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PaymentMethod paymentMethod = getItem(position);

        // The header needs no binding. Its placeholder item is fetched but not used.
        if (getItemViewType(position) != 1) {
            PaymentMethodCellView cellView = (PaymentMethodCellView) holder.view;
            cellView.setDetails(paymentMethod);
            cellView.displayMenuButton(false);
            cellView.setClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the header and type 2 a payment method cell. onCreateViewHolder and
        // onBindViewHolder both branch on these numbers.
        if (position == 0) {
            return 1;
        }

        return 2;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            this.view = itemView;
        }
    }
}
