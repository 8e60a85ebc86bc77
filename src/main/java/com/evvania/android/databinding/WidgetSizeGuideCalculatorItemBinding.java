/*
 * Holds direct references to the four child views of the size guide calculator item layout, so
 * callers skip repeated lookups. inflate attaches the layout's views to a required parent and then
 * passes that parent to bind. bind resolves each child by id in a fixed order and either builds
 * the binding or throws an exception naming the first id it could not find. Every field is final
 * and set once in the private constructor, so a binding exists only when all four views were
 * found.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AMTextView;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.MaterialDropDownWidget;

public final class WidgetSizeGuideCalculatorItemBinding implements ViewBinding {
  /**
   * The view the children were looked up under; after inflate this is the parent passed in, not a
   * newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AMTextView descriptionTextView;

  @NonNull
  public final MaterialDropDownWidget dropDownWidget;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final TextView titleTextView;

  private WidgetSizeGuideCalculatorItemBinding(@NonNull View rootView,
      @NonNull AMTextView descriptionTextView, @NonNull MaterialDropDownWidget dropDownWidget,
      @NonNull AspectRatioImageView imageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.dropDownWidget = dropDownWidget;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSizeGuideCalculatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is required because the inflated views are attached straight to it and bind then
    // searches that same parent; without one there would be nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_size_guide_calculator_item, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSizeGuideCalculatorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      AMTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.dropDownWidget;
      MaterialDropDownWidget dropDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (dropDownWidget == null) {
        break missingId;
      }

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetSizeGuideCalculatorItemBinding(rootView, descriptionTextView, dropDownWidget,
          imageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
