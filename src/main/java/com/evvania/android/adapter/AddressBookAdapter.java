/*
 * Feeds address cells to a list and tracks which rows the user has ticked, so that the checked
 * addresses can be collected by id. Selection lives in a sparse boolean map keyed by row position.
 * Each change redraws the list and reports the new count to the listener. setAddressList must run
 * before any selection call, because it creates that map. The select-all path and the all-checked
 * test both leave out addresses flagged as default billing or default shipping.
 */
package com.evvania.android.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.evvania.android.data.AddressBookInterface;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.widget.AddressCell;

import java.util.ArrayList;

public class AddressBookAdapter extends BaseAdapter
{
    private ArrayList<Address>      addressList;
    private AddressBookInterface    listener;
    private Context                 context;
    /**
     * Holds only ticked positions. An absent key reads as false, so size() equals the number of
     * selected rows.
     */
    private SparseBooleanArray      itemsSelected;

    /*  LISTENERS
    /* ------------------------------------------------------------ */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The row position is read back from the button's tag, which must hold it as decimal
            // text or parseInt throws.
            int position = Integer.parseInt(buttonView.getTag().toString());

            if (isChecked) {
                itemsSelected.put(position, true);
            } else {
                // Deleting the key rather than storing false keeps size() equal to the ticked
                // count, which allItemsAreChecked and the listener rely on.
                itemsSelected.delete(position);
            }

            notifyDataSetChanged();
            listener.onItemSelected(itemsSelected.size());
        }
    };

    /*  CONSTRUCTORS
    /* ------------------------------------------------------------ */
    public AddressBookAdapter(Context context, AddressBookInterface contextListener) {
        this.context = context;
        this.listener = contextListener;
        this.addressList = new ArrayList<>();
    }

    /*  PUBLIC METHODS
    /* ------------------------------------------------------------ */
    public void setAddressList(ArrayList<Address> addresses) {
        addressList.clear();

        if (addresses != null && addresses.size() > 0) {
            addressList.addAll(addresses);
        }

        // Building a new map discards every earlier selection, since the old positions no longer
        // match the new rows.
        itemsSelected = new SparseBooleanArray(addressList.size());
        notifyDataSetChanged();
    }

    /**
     * Marcamos todos los elementos para su posterior eliminación
     */
    public void checkAllItems() {
        Address address;

        for (int i = 0; i < addressList.size(); i++) {
            address = addressList.get(i);
            boolean isDefaultAddress = (address.default_billing || address.default_shipping);

            // Si la dirección no es de envío o facturación, la seleccionamos
            if (!isDefaultAddress) {
                itemsSelected.put(i, true);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Desmarcamos todos los elementos
     */
    public void uncheckAllItems() {
        itemsSelected.clear();
        notifyDataSetChanged();
    }

    /**
     * Obtenemos los IDs de todas las direcciones marcadas para su posterior eliminación
     */
    public ArrayList<String> getSelectedAddressesIds() {
        ArrayList<String> selectedAddresses = new ArrayList<>(itemsSelected.size());
        Address address;

        for (int i = 0; i < addressList.size(); i++) {
            address = addressList.get(i);

            // get returns false for positions never ticked, so only selected rows add their ids,
            // in list order.
            if (itemsSelected.get(i)) {
                selectedAddresses.add(address.id);
            }
        }

        return selectedAddresses;
    }

    /**
     * Verificamos si están marcadas todas las direcciones no predeterminadas
     */
    public boolean allItemsAreChecked() {
        int defaultAddressCount = 0;

        for (Address address : addressList) {
            if (address.default_shipping || address.default_billing) {
                defaultAddressCount++;
            }
        }

        // Example: five addresses with two defaults count as all checked once three positions are
        // ticked. With no addresses the test is true, because 0 == 0 - 0.
        return itemsSelected.size() == (getCount() - defaultAddressCount);
    }

    /**
     * Verificamos si un ítem está o no marcado
     */
    public boolean itemIsChecked(int position) {
        return (itemsSelected.get(position));
    }

    /*  ADAPTER METHODS
    /* ------------------------------------------------------------ */
    @Override
    public int getCount() {
        return addressList.size();
    }

    @Override
    public Address getItem(int position) {
        return addressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View adapterView = convertView;
        AddressCell addressCell;

        if (convertView == null) {
            addressCell = new AddressCell(context);
            adapterView = addressCell;
        } else {
            addressCell = (AddressCell) adapterView;
        }

        addressCell.setDetails(getItem(position), position);
        // The check state comes from the map on every bind, so a recycled cell never keeps the
        // tick of the row it showed before.
        addressCell.setCellChecked(itemsSelected.get(position));
        // A single shared listener serves every cell and tells rows apart only by their tag.
        addressCell.setOnCheckedChangedListener(onCheckedChangeListener);

        return adapterView;
    }
}
