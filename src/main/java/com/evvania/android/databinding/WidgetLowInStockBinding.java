/*
 * Exposes the title and subtitle text views of a low-in-stock notice. inflate adds the layout's
 * views into the given parent and then binds that parent, so the two views are found among its
 * children. bind may also be called directly on a view group that already holds them. Either way
 * it throws a NullPointerException naming the first absent view, with the subtitle checked first.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

import java.util.Objects;

/**
 * The views of R.layout.widget_low_in_stock, a merge layout: the root is the parent it was
 * inflated into.
 */
public final class WidgetLowInStockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView productLowInStockSubtitle;

  @NonNull
  public final TextView productLowInStockTitle;

  private WidgetLowInStockBinding(@NonNull View rootView,
      @NonNull TextView productLowInStockSubtitle, @NonNull TextView productLowInStockTitle) {
    this.rootView = rootView;
    this.productLowInStockSubtitle = productLowInStockSubtitle;
    this.productLowInStockTitle = productLowInStockTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLowInStockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message "parent" for a null parent, before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_low_in_stock, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLowInStockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.product_low_in_stock_subtitle;
      TextView productLowInStockSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (productLowInStockSubtitle == null) {
        break missingId;
      }

      id = R.id.product_low_in_stock_title;
      TextView productLowInStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (productLowInStockTitle == null) {
        break missingId;
      }

      // The root is stored as a plain View, so bind works on any parent view group, not only one
      // of a specific type.
      return new WidgetLowInStockBinding(rootView, productLowInStockSubtitle, productLowInStockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
