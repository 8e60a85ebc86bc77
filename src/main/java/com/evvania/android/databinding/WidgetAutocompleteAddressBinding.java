/*
 * Gives typed access to the single autocomplete text field of a merge layout. inflate adds the
 * layout's views directly into the parent and binds that parent, so getRoot returns the caller's
 * own view group. bind alone can also be used on a parent that already holds the views.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class WidgetAutocompleteAddressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteTextView;

  private WidgetAutocompleteAddressBinding(@NonNull View rootView, @NonNull MaterialAutoCompleteTextView autoCompleteTextView) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAutocompleteAddressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent fails here with a clear
    // message instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_autocomplete_address, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAutocompleteAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.autoCompleteTextView;
      MaterialAutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      return new WidgetAutocompleteAddressBinding(rootView, autoCompleteTextView);
    }
    // Reached only by the break above; the resource name of the missing id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
