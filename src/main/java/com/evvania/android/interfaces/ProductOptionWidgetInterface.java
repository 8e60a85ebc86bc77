/*
 * Contract for a widget showing one ProductOption: sets and returns it, reports selection and
 * mandatory state, shows errors, and preselects size or panty shape.
 */
package com.evvania.android.interfaces;

import com.evvania.android.data.catalog.product.ProductOption;

public interface ProductOptionWidgetInterface {

  void setOption(ProductOption option);

  void displayError();

  boolean hasValueSelected();

  boolean isMandatory();

  ProductOption getOption();

  ProductOption.OptionValue getSelectedOptionValue();

  void preselectSize(String size);

  void preselectPantyShape(String pantyShape);
}
