/*
 * Feeds a list of shipping methods into a RecyclerView, one CheckoutShippingMethodCell per item.
 * The adapter owns its own list, which setShippingMethodsList refills. Each bound cell shows the
 * item's title, estimated delivery and selected flag. Tapping a cell hands that item to the
 * listener as the new default.
 */
package com.evvania.android.ui.checkout.shipping;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.data.checkout.ShippingMethod;
import com.evvania.android.ui.checkout.summary.CheckoutUserActionsInterface;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

public class CheckoutShippingMethodsAdapter extends RecyclerView.Adapter<CheckoutShippingMethodsAdapter.ViewHolder> {
    private CheckoutUserActionsInterface listener;
    private ArrayList<ShippingMethod> shippingMethodsList = new ArrayList<>();

    public CheckoutShippingMethodsAdapter(CheckoutUserActionsInterface listener) {
        this.listener = listener;
    }

    public void setShippingMethodsList(ArrayList<ShippingMethod> shippingMethods) {
        // An empty list is ignored, so the previous methods stay on screen instead of the list
        // being cleared.
        if (CollectionUtils.isEmpty(shippingMethods)) return;
        shippingMethodsList.clear();
        shippingMethodsList.addAll(shippingMethods);
        // Every row is redrawn, since no per-item difference is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckoutShippingMethodCell cell = new CheckoutShippingMethodCell(parent.getContext());
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShippingMethod item = getItem(position);
        CheckoutShippingMethodCell cell = (CheckoutShippingMethodCell) holder.view;

        cell.setChecked(item.selected);
        cell.displayShippingMethodName(item.title);
        cell.displayEstimatedDelivery(item.estimated_delivery);
        // The click listener is replaced on each bind, so a recycled cell reports its current item
        // and not the one it showed before.
        cell.setOnClickListener(view -> listener.setDefaultShippingMethod(item));
    }

    public ShippingMethod getItem(int position) {
        return shippingMethodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return shippingMethodsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
        }
    }
}
