/*
 * A spinner that lists the values of one product option, remembers the value picked and passes
 * real picks to a listener. setOption must be called before a selection arrives and before
 * displayError or prefillSize, since all of them use the adapter it creates. displayError puts the
 * spinner into an error state (error background, shake, adapter error flag). A later selection
 * past the first position clears that state again.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.evvania.android.R;
import com.evvania.android.adapter.ProductOptionsAdapter;
import com.evvania.android.data.catalog.product.ProductOption;
import com.evvania.android.interfaces.ProductOptionListener;
import com.evvania.android.interfaces.ProductOptionViewInterface;

/**
 * Spinner view that extends {@link AppCompatSpinner} which displays the options for a certain
 * product
 */
public class ProductOptionView extends AppCompatSpinner implements AdapterView.OnItemSelectedListener, ProductOptionViewInterface {

    private ProductOption option;
    private ProductOptionListener listener;

    private ProductOptionsAdapter adapter;
    private ProductOption.OptionValue selectedOptionValue;
    private Animation errorShakeAnimation;

    public ProductOptionView(Context context) {
        this(context, null);
    }

    public ProductOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.spinner_bg);
        // Loaded once here and replayed on each displayError.
        errorShakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
    }

    public void setOption(String optionName, ProductOption option) {
        this.option = option;
        // An empty or null name falls back to the option's own label; setOption("", option)
        // therefore shows option.label.
        String label = TextUtils.isEmpty(optionName) ? option.label : optionName;
        adapter = new ProductOptionsAdapter(label, option.getOptionValues());
        setAdapter(adapter);
        // The listener is attached after the adapter, so selections in the new list come through
        // onItemSelected.
        setOnItemSelectedListener(this);
    }

    public void setListener(ProductOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A pick at position 0 does not reset the error look; only a pick further down restores
        // the normal background and clears the adapter's error flag.
        if (position > 0) {
            setBackgroundResource(R.drawable.spinner_bg);
            adapter.setHasErrors(false);
        }

        // Stored even when the entry is a hint, so hasValueSelected then reports false.
        selectedOptionValue = adapter.getItem(position);

        // Hint entries are never reported. The listener gets the option's required flag and the
        // labels, not the objects.
        if (listener != null && !selectedOptionValue.isHint()) {
            listener.onOptionValueSelected(option.is_required, option.label, selectedOptionValue.label);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No-op
    }

    public void displayError() {
        setBackgroundResource(R.drawable.spinner_bg_error);
        startAnimation(errorShakeAnimation);
        adapter.setHasErrors(true);
    }

    /**
     * False before the first selection (null) and while a hint entry is selected.
     */
    public boolean hasValueSelected() {
        return selectedOptionValue != null && !selectedOptionValue.isHint();
    }

    public boolean isMandatory() {
        return option != null && option.is_required;
    }

    public ProductOption getOption() {
        return option;
    }

    public ProductOption.OptionValue getSelectedOptionValue() {
        return selectedOptionValue;
    }

    /**
     * Selects the first entry whose label equals size and that is in stock, and does nothing if
     * none matches. size must not be null, because equals is called on it.
     */
    public void prefillSize(final String size) {
        for (int i = 0; i < adapter.getCount(); i++) {
            final ProductOption.OptionValue value = adapter.getItem(i);
            if (size.equals(value.label) && value.inStock()) {
                setSelection(i);
                break;
            }
        }
    }
}
