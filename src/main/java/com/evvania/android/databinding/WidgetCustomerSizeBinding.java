/*
 * Binds a layout holding one drop down widget, which is inflated straight into a parent the caller
 * supplies. inflate adds the layout's views to parent and then binds over parent, so getRoot
 * returns that parent rather than a new view.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialDropDownWidget;

public final class WidgetCustomerSizeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialDropDownWidget dropDownWidget;

  private WidgetCustomerSizeBinding(@NonNull View rootView,
      @NonNull MaterialDropDownWidget dropDownWidget) {
    this.rootView = rootView;
    this.dropDownWidget = dropDownWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null, because it becomes the root of the binding and is passed as the
   * inflate root that the views attach to.
   */
  @NonNull
  public static WidgetCustomerSizeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored: with a non-null root, LayoutInflater attaches the inflated
    // views to parent, where bind then finds dropDownWidget.
    inflater.inflate(R.layout.widget_customer_size, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCustomerSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dropDownWidget;
      MaterialDropDownWidget dropDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (dropDownWidget == null) {
        break missingId;
      }

      return new WidgetCustomerSizeBinding(rootView, dropDownWidget);
    }
    // Reached only when dropDownWidget is not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
