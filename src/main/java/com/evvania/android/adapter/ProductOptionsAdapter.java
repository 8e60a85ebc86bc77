/*
 * Backs a product option spinner, optionally led by a hint entry built from the option title with
 * an empty value. Out-of-stock values are drawn in the sold-out color and disabled so they cannot
 * be picked. In the dropdown they also get a sold-out label. The shared error flag shows only on
 * out-of-stock values in the collapsed view. Both view methods inflate a new view on every call
 * instead of reusing convertView.
 */
package com.evvania.android.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvania.android.R;
import com.evvania.android.data.catalog.product.ProductOption;
import com.evvania.android.managers.AppManager;
import com.evvania.android.widget.SimpleSpinnerCell;

import java.util.ArrayList;

public class ProductOptionsAdapter extends BaseAdapter
{
    private ArrayList<ProductOption.OptionValue> optionsList = new ArrayList<>();
    private boolean hasErrors;

    /*  CONSTRUCTORS
    /* ------------------------------------------------------------ */
    public ProductOptionsAdapter(String optionTitle, ArrayList<ProductOption.OptionValue> options) {
        if (!TextUtils.isEmpty(optionTitle)) {
            // The hint goes first, so it sits at position 0, the spinner's initial selection.
            optionsList.add(new ProductOption.OptionValue(optionTitle, ""));
        }

        if (options != null) {
            this.optionsList.addAll(options);
        }
    }

    /* PUBLIC METHODS
    /* ------------------------------------------------------------ */
    public void setHasErrors(boolean hasErrors) {
        this.hasErrors = hasErrors;
        notifyDataSetChanged();
    }

    /*  ADAPTER METHODS
    /* ------------------------------------------------------------ */
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ProductOption.OptionValue optionValue = getItem(position);
        SimpleSpinnerCell view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        view = (SimpleSpinnerCell) inflater.inflate(R.layout.simple_spinner_item, parent, false);
        // The color is chosen per value: the primary color for in-stock values and the sold-out
        // color otherwise.
        view.setTextColor(AppManager.getContext().getResources().getColor(getTextColorForOptionValueType(optionValue)));
        view.setText(optionValue.label);
        view.drawBg(false);

        // The error state is applied only when this value is out of stock. In-stock values keep
        // the cell's default look.
        if (!optionValue.inStock()) {
            view.setHasErrors(hasErrors);
        }

        return view;
    }

    private int getTextColorForOptionValueType(ProductOption.OptionValue optionValue) {
        return optionValue.inStock() ? R.color.body_color_primary : R.color.sold_out_color;
    }

    @Override
    public boolean isEnabled(int position) {
        // Disabled rows cannot be chosen in the dropdown, so the user can never select a sold-out
        // value.
        return getItem(position).inStock();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ProductOption.OptionValue optionValue = getItem(position);
        String text = optionValue.label;

        // The hint entry keeps its plain label even when it reports out of stock.
        if (!optionValue.inStock() && !optionValue.isHint()) {
            text = parent.getContext().getString(R.string.option_sold_out, optionValue.label);
        }

        TextView view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        view = (TextView) inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false);
        view.setTextColor(AppManager.getContext().getResources().getColor(getTextColorForOptionValueType(optionValue)));

        view.setText(text);
        return view;
    }

    @Override
    public int getCount() {
        return optionsList.size();
    }

    @Override
    public ProductOption.OptionValue getItem(int position) {
        return optionsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }
}
