/*
 * A frame layout that inflates its shipping method layout into itself and exposes setters for the
 * name, the estimated delivery text and the radio button state.
 */
package com.evvania.android.ui.checkout.shipping;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;

public class CheckoutShippingMethodCell extends FrameLayout {
    @BindView(R.id.shipping_method_name) TextView shippingMethodNameTextView;
    @BindView(R.id.estimated_delivery) TextView estimatedDeliveryTextView;
    @BindView(R.id.radio_button) RadioButton radioButton;

    public CheckoutShippingMethodCell(Context context) {
        // Passes null attributes so both constructors share the inflate-and-bind path.
        this(context, null);
    }

    public CheckoutShippingMethodCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout must be inflated into this view before binding, since the bound views are
        // looked up among its children.
        inflate(context, R.layout.view_checkout_shipping_method_cell, this);
        ButterKnife.bind(this);
    }

    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }

    public void displayShippingMethodName(String name) {
        shippingMethodNameTextView.setText(name);
    }

    public void displayEstimatedDelivery(String date) {
        estimatedDeliveryTextView.setText(date);
    }
}
