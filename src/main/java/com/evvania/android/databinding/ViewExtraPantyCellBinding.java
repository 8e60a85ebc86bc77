/*
 * Keeps typed references to the five child views of the view_extra_panty_cell layout so callers
 * can reach them without repeated lookups. inflate adds the layout to a parent and binds that
 * parent. bind works on any view that already holds the layout: it returns a binding only when
 * every child is found, and otherwise throws with the first missing ID.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class ViewExtraPantyCellBinding implements ViewBinding {
  private final View rootView;

  @NonNull
  public final TextView discountedPriceTextView;

  @NonNull
  public final TextView fullPriceTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final RadioButton radioButton;

  private ViewExtraPantyCellBinding(@NonNull View rootView, @NonNull TextView discountedPriceTextView,
      @NonNull TextView fullPriceTextView, @NonNull ImageView imageView,
      @NonNull TextView labelTextView, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.discountedPriceTextView = discountedPriceTextView;
    this.fullPriceTextView = fullPriceTextView;
    this.imageView = imageView;
    this.labelTextView = labelTextView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExtraPantyCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent itself, so the parent, not a new
    // child, becomes the binding's root.
    inflater.inflate(R.layout.view_extra_panty_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewExtraPantyCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the ID that failed.
      // Since lookups run in field order, only the first missing view is reported.
      id = R.id.discountedPriceTextView;
      TextView discountedPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountedPriceTextView == null) {
        break missingId;
      }

      id = R.id.fullPriceTextView;
      TextView fullPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullPriceTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new ViewExtraPantyCellBinding(rootView, discountedPriceTextView, fullPriceTextView,
          imageView, labelTextView, radioButton);
    }
    // getResourceName maps the number back to its resource name, so a missing price view gives a
    // message ending in id/fullPriceTextView instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
