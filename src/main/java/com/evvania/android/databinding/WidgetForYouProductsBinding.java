/*
 * Wraps a layout whose root is itself a ProductCollectionWidget. bind checks for null, casts the
 * view, and stores it as both the root and the productCollectionWidget field, so the two always
 * point to the same object.
 */
package com.evvania.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvania.android.ui.product.collection.ProductCollectionWidget;

public final class WidgetForYouProductsBinding implements ViewBinding {
  @NonNull
  private final ProductCollectionWidget rootView;

  @NonNull
  public final ProductCollectionWidget productCollectionWidget;

  private WidgetForYouProductsBinding(@NonNull ProductCollectionWidget rootView,
      @NonNull ProductCollectionWidget productCollectionWidget) {
    this.rootView = rootView;
    this.productCollectionWidget = productCollectionWidget;
  }

  @Override
  @NonNull
  public ProductCollectionWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetForYouProductsBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException naming the parameter, instead of a
    // failure further on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is some other type; no child lookup is done.
    ProductCollectionWidget productCollectionWidget = (ProductCollectionWidget) rootView;
    return new WidgetForYouProductsBinding((ProductCollectionWidget) rootView,
        productCollectionWidget);
  }
}
