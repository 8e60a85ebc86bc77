/*
 * A selectable row showing one checkout address: its formatted line, a label telling whether it is
 * the default for billing, shipping or both, and a checkbox. The checkbox carries the row position
 * as its tag, so a shared change listener can tell which row fired, and it is hidden for default
 * addresses. setCellChecked switches between a selected color and the normal cell background and
 * keeps the checkbox in step.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvania.android.R;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.util.TextFormatUtils;

public class AddressCell extends RelativeLayout {

    private CheckBox checkBox;
    private TextView addressTextView;
    private TextView defaultTextView;

    public AddressCell(Context context) {
        this(context, null);
    }

    public AddressCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Child views never take focus, so focus stays on the cell itself.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

        LayoutInflater.from(context).inflate(R.layout.view_address_cell, this);
        int margin = getResources().getDimensionPixelSize(R.dimen.margin_m);
        setPadding(margin, margin, margin, margin);
        addressTextView = findViewById(R.id.address_line_textview);
        defaultTextView = findViewById(R.id.default_textview);
        checkBox = findViewById(R.id.checkbox);
        setBackgroundResource(R.drawable.cell_bg);
    }

    public void setDetails(Address address, int position) {
        // An empty address line keeps the text shown before.
        if (!TextUtils.isEmpty(TextFormatUtils.getFormattedAddressForCheckoutSummary(address))) {
            addressTextView.setText(TextFormatUtils.getFormattedAddressForCheckoutSummary(address));
        }

        // The label is made visible first and hidden again only when the address is neither
        // default.
        defaultTextView.setVisibility(View.VISIBLE);

        if (address.default_billing && address.default_shipping) {
            defaultTextView.setText(R.string.default_shipping_and_billing);
        } else if (address.default_billing) {
            defaultTextView.setText(R.string.default_billing);
        } else if (address.default_shipping) {
            defaultTextView.setText(R.string.default_shipping);
        } else {
            defaultTextView.setVisibility(View.GONE);
        }

        // The position tag lets one listener shared across rows tell which address changed.
        checkBox.setTag(position);
        boolean hasDefault = address.default_billing || address.default_shipping;
        // Only addresses that are default for neither billing nor shipping get a checkbox.
        checkBox.setVisibility(hasDefault ? View.GONE : View.VISIBLE);
    }

    public void setOnCheckedChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }

    public void setCellChecked(boolean checked) {
        setBackground(checked);
        // Android calls the checkbox's change listener here whenever the checked state actually
        // changes.
        checkBox.setChecked(checked);
    }

    private void setBackground(boolean checked) {
        if (checked) {
            setBackgroundColor(getContext().getResources().getColor(R.color.cell_selected));
        } else {
            setBackgroundResource(R.drawable.cell_bg);
            // Unchecking also clears the view's selected state; checking does not set it.
            setSelected(false);
        }
    }
}
