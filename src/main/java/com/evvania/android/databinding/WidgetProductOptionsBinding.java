/*
 * Binds the single ProductOptionsVariantWidget of a merge layout after its views are added to a
 * parent. inflate attaches the layout's views and calls bind on the parent. bind finds the widget
 * by id inside the parent and returns it with the parent as root, or throws naming the id.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.product.details.widget.options.ProductOptionsVariantWidget;

import java.util.Objects;

/**
 * The views of R.layout.widget_product_options, a merge layout: the root is the parent it was
 * inflated into.
 */
public final class WidgetProductOptionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProductOptionsVariantWidget productOptionsVariantWidget;

  private WidgetProductOptionsBinding(@NonNull View rootView,
      @NonNull ProductOptionsVariantWidget productOptionsVariantWidget) {
    this.rootView = rootView;
    this.productOptionsVariantWidget = productOptionsVariantWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout needs a parent to inflate into, so null is rejected here first.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_product_options, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetProductOptionsBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the block can only break out with id set to
    // R.id.productOptionsVariantWidget.
    missingId: {
      id = R.id.productOptionsVariantWidget;
      ProductOptionsVariantWidget productOptionsVariantWidget = ViewBindings.findChildViewById(rootView, id);
      if (productOptionsVariantWidget == null) {
        break missingId;
      }

      return new WidgetProductOptionsBinding(rootView, productOptionsVariantWidget);
    }
    // Builds the message from the resource name, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
