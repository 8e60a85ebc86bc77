/*
 * Vertical LinearLayout that only inflates the add-address cell layout into itself; it holds no
 * state and has no behavior.
 */
package com.evvania.android.ui.checkout.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvania.android.R;

public class CheckoutAddNewAddressCell extends LinearLayout {

    public CheckoutAddNewAddressCell(Context context) {
        this(context, null);
    }

    public CheckoutAddNewAddressCell(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.view_checkout_add_address_cell, this);
        setOrientation(VERTICAL);
    }
}
