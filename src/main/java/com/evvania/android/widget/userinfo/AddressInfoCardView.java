/*
 * Shows a card with the user's default shipping and billing addresses, plus a button that reports
 * taps to a PersonalInformationInterface listener. A progress bar runs from construction until
 * setAddressList delivers the list. An empty list switches the card to the add-address state.
 * Otherwise, the first default shipping and billing addresses are found and formatted as
 * multi-line text.
 */
package com.evvania.android.widget.userinfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.interfaces.PersonalInformationInterface;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.RefreshProgressBar;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

public class AddressInfoCardView extends RelativeLayout {

    @BindView(R.id.refreshProgressBar)
    RefreshProgressBar refreshProgressBar;

    @BindView(R.id.defaultShippingTextView)
    TextView defaultShippingTextView;

    @BindView(R.id.defaultBillingTextView)
    TextView defaultBillingTextView;

    @BindView(R.id.manageAddressesButton)
    ActionButton manageAddressesButton;

    /**
     * Read only when the button is tapped, so it may be set before or after setAddressList, as
     * long as it is set before the first tap.
     */
    private PersonalInformationInterface listener;

    public AddressInfoCardView(Context context) {
        this(context, null);
    }

    public AddressInfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setClickable(false);

        LayoutInflater.from(context).inflate(R.layout.cardview_address, this);
        ButterKnife.bind(this);

        refreshProgressBar.show();
    }

    public void setListener(PersonalInformationInterface listener) {
        this.listener = listener;
    }

    /**
     * Ends loading and wires the button. With addresses the button reads manage; without any it
     * reads add.
     */
    public void setAddressList(ArrayList<Address> addressList) {
        refreshProgressBar.hide();
        manageAddressesButton.setOnClickListener(v -> listener.onAddressSectionTapped());

        if (CollectionUtils.isEmpty(addressList)) {
            showEmptyState();
        } else {
            manageAddressesButton.setText(R.string.manage_addresses);
            setDefaultShippingAddress(addressList);
            setDefaultBillingAddress(addressList);
        }
    }

    private void showEmptyState() {
        manageAddressesButton.setText(R.string.add_address);
        defaultShippingTextView.setText(R.string.no_shipping_address_attached);
        defaultBillingTextView.setText(R.string.no_billing_address_attached);
    }

    /**
     * A list that has addresses but none flagged as default shipping still shows the no-shipping
     * text.
     */
    private void setDefaultShippingAddress(ArrayList<Address> addressList) {
        Address defaultShippingAddress = getDefaultShippingAddress(addressList);
        if (defaultShippingAddress == null) {
            defaultShippingTextView.setText(R.string.no_shipping_address_attached);
        } else {
            defaultShippingTextView.setText(getAddressInfo(defaultShippingAddress));
        }
    }

    private void setDefaultBillingAddress(ArrayList<Address> addressList) {
        Address defaultBillingAddress = getDefaultBillingAddress(addressList);
        if (defaultBillingAddress == null) {
            defaultBillingTextView.setText(R.string.no_billing_address_attached);
        } else {
            defaultBillingTextView.setText(getAddressInfo(defaultBillingAddress).toString());
        }
    }

    /**
     * Returns the first address flagged as default shipping, so the earliest wins if several are
     * flagged; returns null when none is.
     */
    public Address getDefaultShippingAddress(ArrayList<Address> addressList) {
        for (Address address : addressList) {
            if (address.default_shipping) {
                return address;
            }
        }

        return null;
    }

    /**
     * Same first-match rule as the shipping search, using the billing flag.
     */
    public Address getDefaultBillingAddress(ArrayList<Address> addressList) {
        for (Address address : addressList) {
            if (address.default_billing) {
                return address;
            }
        }

        return null;
    }

    /**
     * Builds up to three lines: "firstname lastname", then "street1, city, region postcode", then
     * country. Each empty part is skipped along with its separator.
     */
    private StringBuilder getAddressInfo(Address address) {
        StringBuilder addressInfo = new StringBuilder();

        if (!TextUtils.isEmpty(address.firstname)) {
            addressInfo.append(address.firstname);
        }

        // The space is added even when the first name is empty, so the text then starts with a
        // space.
        if (!TextUtils.isEmpty(address.lastname)) {
            addressInfo.append(" ");
            addressInfo.append(address.lastname);
        }

        if (!TextUtils.isEmpty(address.street1)) {
            addressInfo.append("\n");
            addressInfo.append(address.street1);
        }

        if (!TextUtils.isEmpty(address.city)) {
            addressInfo.append(", ");
            addressInfo.append(address.city);
        }

        // The postcode appears only together with a non-empty region and is not itself checked for
        // emptiness.
        if (!TextUtils.isEmpty(address.region)) {
            addressInfo.append(", ");
            addressInfo.append(address.region);
            addressInfo.append(" ");
            addressInfo.append(address.postcode);
        }

        if (!TextUtils.isEmpty(address.country)) {
            addressInfo.append("\n");
            addressInfo.append(address.country);
        }

        return addressInfo;
    }
}
