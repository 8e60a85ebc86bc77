/*
 * A vertical LinearLayout that inflates view_checkout_add_payment_method_cell into itself; the
 * one-argument constructor passes null attributes to the two-argument one, so both paths run the
 * same inflation.
 */
package com.evvania.android.ui.checkout.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvania.android.R;

public class CheckoutAddNewPaymentMethodCell extends LinearLayout {

    public CheckoutAddNewPaymentMethodCell(Context context) {
        this(context, null);
    }

    public CheckoutAddNewPaymentMethodCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_checkout_add_payment_method_cell, this);

        setOrientation(VERTICAL);
    }
}
