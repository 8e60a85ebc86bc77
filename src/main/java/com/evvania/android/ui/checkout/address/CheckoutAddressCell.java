/*
 * Row view for one saved address. It inflates its layout, binds the name, address and radio-button
 * views, and exposes setters that the adapter calls on bind. It keeps no data of its own, so each
 * bind overwrites whatever the previous bind displayed.
 */
package com.evvania.android.ui.checkout.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;

public class CheckoutAddressCell extends FrameLayout {

    @BindView(R.id.textview_name) TextView nameTextView;
    @BindView(R.id.textview_address) TextView addressTextView;
    @BindView(R.id.radio_button) RadioButton radioButton;

    public CheckoutAddressCell(Context context) {
        this(context, null);
    }

    public CheckoutAddressCell(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.view_checkout_address_cell, this);
        // Binding must follow the inflate so the three @BindView fields can be found.
        ButterKnife.bind(this);
    }

    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }

    public void displayName(String name) {
        nameTextView.setText(name);
    }

    public void displayAddress(String address) {
        addressTextView.setText(address);
    }
}
