package com.evvania.android.interfaces;

import com.evvania.android.data.catalog.product.ProductOption;

/**
 * Contract for one product option view inside ProductOptionsView, used to read, validate and
 * prefill its value.
 */
public interface ProductOptionViewInterface {

    boolean hasValueSelected();

    ProductOption getOption();

    ProductOption.OptionValue getSelectedOptionValue();

    void displayError();

    boolean isMandatory();

    void prefillSize(String size);
}
