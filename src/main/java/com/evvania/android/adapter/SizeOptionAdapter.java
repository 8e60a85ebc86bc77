/*
 * Shows a product's size options in an ArrayAdapter. Sold-out sizes get the option_sold_out text
 * and the sold-out color, and they are disabled so they cannot be picked. The row view comes from
 * the superclass, so the resource passed to the constructor must inflate to a TextView.
 */
package com.evvania.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evvania.android.R;
import com.evvania.android.data.catalog.product.ProductOption;

import java.util.ArrayList;

public class SizeOptionAdapter extends ArrayAdapter<ProductOption.OptionValue> {

    public SizeOptionAdapter(Context context, int resource, ArrayList<ProductOption.OptionValue> sizesList) {
        super(context, resource, sizesList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        ProductOption.OptionValue size = getItem(position);

        // In-stock sizes show the plain label; the others have their label formatted into
        // option_sold_out.
        String sizeText = size.inStock() ? size.label : parent.getContext().getString(R.string.option_sold_out, size.label);
        textView.setText(sizeText);
        textView.setTextColor(getContext().getResources().getColor(size.inStock() ? R.color.title_color : R.color.sold_out_color));
        return textView;
    }

    @Override
    public ProductOption.OptionValue getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public boolean isEnabled(int position) {
        // Only in-stock sizes are enabled, matching the sold-out styling in getView.
        ProductOption.OptionValue size = getItem(position);
        return size.inStock();
    }
}
