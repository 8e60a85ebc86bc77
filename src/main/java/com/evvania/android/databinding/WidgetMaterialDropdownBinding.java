/*
 * Binds a dropdown layout made of a TextInputLayout and an AutoCompleteTextView. inflate adds the
 * layout's views to a caller-supplied parent and binds that parent, so the parent becomes the
 * root. bind finds the text view first and then the input layout, and throws a
 * NullPointerException naming whichever id it fails to find first.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.textfield.TextInputLayout;

public final class WidgetMaterialDropdownBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent group that received the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  /**
   * Found by its own id, just like the text view; the binding does not check that one view
   * contains the other.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  private WidgetMaterialDropdownBinding(@NonNull View rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call adds another copy of the layout to parent, so repeated calls on one parent give
   * duplicate ids.
   */
  @NonNull
  public static WidgetMaterialDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into a NullPointerException with the message "parent", before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent by this overload, so the call's return value is
    // not needed.
    inflater.inflate(R.layout.widget_material_dropdown, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetMaterialDropdownBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Looked up before textInputLayout, so if both views are missing the message names
      // autoCompleteTextView.
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new WidgetMaterialDropdownBinding(rootView, autoCompleteTextView, textInputLayout);
    }
    // The resource name of the failed id is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
