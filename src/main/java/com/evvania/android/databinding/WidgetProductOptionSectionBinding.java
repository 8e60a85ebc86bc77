/*
 * Binds a label TextView and a RecyclerView from a merge layout once they sit inside a parent.
 * inflate adds the layout's views to the parent, then bind looks both up by id within it. It
 * returns them with the parent as root, or throws naming the first id not found.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

import java.util.Objects;

/**
 * The views of R.layout.widget_product_option_section, a merge layout: the root is the parent it
 * was inflated into.
 */
public final class WidgetProductOptionSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private WidgetProductOptionSectionBinding(@NonNull View rootView,
      @NonNull TextView labelTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductOptionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since a merge layout has no root of its own to
    // inflate into.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_product_option_section, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetProductOptionSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // labelTextView is looked up first, so when both are missing only labelTextView appears in the
    // exception.
    missingId: {
      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the return skips the throw below the block.
      return new WidgetProductOptionSectionBinding(rootView, labelTextView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
