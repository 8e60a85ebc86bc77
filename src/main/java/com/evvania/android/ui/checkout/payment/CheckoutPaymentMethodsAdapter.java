/*
 * Feeds a RecyclerView with a caller-supplied header view at position 0 followed by one
 * CheckoutPaymentMethodCell per payment method. setPaymentMethods rebuilds the backing list with a
 * placeholder PaymentMethod at index 0 so list indexes match adapter positions. The header is
 * never bound, and tapping a method cell hands that method to the CheckoutViewModel's
 * setDefaultCreditCardInfo.
 */
package com.evvania.android.ui.checkout.payment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.data.checkout.PaymentMethod;
import com.evvania.android.ui.checkout.CheckoutViewModel;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

public class CheckoutPaymentMethodsAdapter extends RecyclerView.Adapter<CheckoutPaymentMethodsAdapter.ViewHolder> {
    private ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
    private CheckoutViewModel listener;
    private View headerView;

    public CheckoutPaymentMethodsAdapter(View headerView, CheckoutViewModel listener) {
        this.headerView = headerView;
        this.listener = listener;
    }

    public void setPaymentMethods(ArrayList<PaymentMethod> paymentMethods) {
        // A null or empty list is treated as no methods, so only the header is shown.
        if (CollectionUtils.isEmpty(paymentMethods)) {
            paymentMethods = new ArrayList<>();
        }

        // The internal list is refilled in place rather than replaced; with three methods the
        // count becomes four, the header at 0 and the methods at 1 to 3.
        this.paymentMethods.clear();
        this.paymentMethods.add(new PaymentMethod()); // Include an empty payment method for the Add New Payment Method header cell
        this.paymentMethods.addAll(paymentMethods);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 wraps the header view passed to the constructor instead of inflating a new one.
        if (viewType == 0) {
            // Header View
            return new ViewHolder(headerView);
        }
        else {
            // Payment methods
            return new ViewHolder(new CheckoutPaymentMethodCell(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The header keeps whatever content the caller gave it, so there is nothing to bind.
        if (getItemViewType(position) == 0) {
            // Add payment method header view
            return;
        }

        PaymentMethod paymentMethod = getItem(position);
        CheckoutPaymentMethodCell checkoutPaymentMethodCell = (CheckoutPaymentMethodCell) holder.view;
        checkoutPaymentMethodCell.setup(paymentMethod);

        // The click listener is set on every bind because a recycled cell may now show a different
        // method.
        checkoutPaymentMethodCell.setOnClickListener(view -> listener.setDefaultCreditCardInfo(paymentMethod));
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0, the placeholder slot, is the header type; every later position is a
        // payment method.
        if (position == 0) {
            return 0;
        }
        else {
            return 1;
        }
    }

    public PaymentMethod getItem(int position) {
        return paymentMethods.get(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }
    }
}
