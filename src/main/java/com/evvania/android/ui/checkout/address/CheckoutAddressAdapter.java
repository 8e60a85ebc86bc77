/*
 * RecyclerView adapter listing saved addresses below a single header view. Position 0 always holds
 * a placeholder Address and shows headerView. Every later position binds a CheckoutAddressCell
 * with the name, the formatted address and the default-shipping radio state. Tapping a cell
 * reports that address to the CheckoutViewModel as both the default shipping and the default
 * billing address.
 */
package com.evvania.android.ui.checkout.address;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.data.checkout.Address;
import com.evvania.android.ui.checkout.CheckoutViewModel;
import com.evvania.android.util.TextFormatUtils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

public class CheckoutAddressAdapter extends RecyclerView.Adapter<CheckoutAddressAdapter.ViewHolder> {

    private ArrayList<Address> addressList;

    private View headerView;
    private CheckoutViewModel listener;

    public CheckoutAddressAdapter(View headerView, CheckoutViewModel listener) {
        addressList = new ArrayList<>();
        this.headerView = headerView;
        this.listener = listener;
    }

    public void setAddressList(ArrayList<Address> list) {
        // A null or empty list leaves the current contents untouched. Otherwise a placeholder goes
        // first, so two addresses give an item count of three.
        if (CollectionUtils.isEmpty(list)) return;

        addressList.clear();
        addressList.add(new Address());
        addressList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // View type 0 is only ever returned for position 0, so the one headerView instance is used
        // once.
        if (viewType == 0) {
            return new ViewHolder(headerView);
        }

        CheckoutAddressCell addressCell = new CheckoutAddressCell(viewGroup.getContext());
        return new ViewHolder(addressCell);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The header row has no address to bind.
        if (getItemViewType(position) == 0) return;

        final Address address = getItem(position);
        CheckoutAddressCell view = (CheckoutAddressCell)viewHolder.view;
        view.setChecked(address.default_shipping);

        // name
        String name = String.format("%s %s", address.firstname, address.lastname);
        view.displayName(name);

        // address
        view.displayAddress(TextFormatUtils.getFormattedAddressForCheckoutSummary(address));

        // listener
        view.setOnClickListener(view1 -> {
            listener.setAddressAsDefaultShipping(address);
            listener.setAddressAsDefaultBilling(address);
        });
    }

    public Address getItem(int position) {
        return addressList.get(position);
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? 0 : 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }
}
