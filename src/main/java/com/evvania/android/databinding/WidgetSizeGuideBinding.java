/*
 * Binds a size guide layout whose views are added directly to a parent given by the caller, so the
 * parent becomes the root. inflate adds the layout to the parent and binds the parent. bind finds
 * two header text views and a GridLayout by ID, and throws at the first one it cannot find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetSizeGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bustDescriptionTextView;

  @NonNull
  public final TextView bustHeaderTextView;

  @NonNull
  public final GridLayout gridLayout;

  private WidgetSizeGuideBinding(@NonNull View rootView,
      @NonNull TextView bustDescriptionTextView, @NonNull TextView bustHeaderTextView,
      @NonNull GridLayout gridLayout) {
    this.rootView = rootView;
    this.bustDescriptionTextView = bustDescriptionTextView;
    this.bustHeaderTextView = bustHeaderTextView;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSizeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is not enforced at runtime, so a null parent fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With parent as root, the inflated views join parent's children. bind then searches parent as
    // a whole, so a view with the same ID added to parent earlier could be found instead.
    inflater.inflate(R.layout.widget_size_guide, parent);
    return WidgetSizeGuideBinding.bind(parent);
  }

  @NonNull
  public static WidgetSizeGuideBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup, so whichever of the three lookups fails, the throw names the
    // right view.
    int id;
    // A null lookup jumps past the return to the throw. Lookups after the failed one never run.
    missingId: {
      id = R.id.bustDescriptionTextView;
      TextView bustDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (bustDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.bustHeaderTextView;
      TextView bustHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (bustHeaderTextView == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      return new WidgetSizeGuideBinding(rootView, bustDescriptionTextView, bustHeaderTextView,
          gridLayout);
    }
    // Converts the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
