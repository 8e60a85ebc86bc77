/*
 * Binds a cross-sell section made of a RecyclerView and its section header. The layout has no root
 * of its own: inflate adds its content straight into the supplied parent, and bind then searches
 * that parent. So getRoot returns the parent, not a view from the layout.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.base.section.SectionHeaderWidget;

import java.util.Objects;

public final class WidgetCartCrossSellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionHeaderWidget sectionHeaderWidget;

  private WidgetCartCrossSellBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull SectionHeaderWidget sectionHeaderWidget) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sectionHeaderWidget = sectionHeaderWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartCrossSellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The content is attached into parent and then bound from it, so a null parent would leave
    // nothing to bind; this check fails early with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_cart_cross_sell, parent);
    // LayoutInflater.inflate with a non-null root attaches the new content to it, so binding the
    // parent finds the new children beneath it.
    return bind(parent);
  }

  @NonNull
  public static WidgetCartCrossSellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionHeaderWidget;
      SectionHeaderWidget sectionHeaderWidget = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderWidget == null) {
        break missingId;
      }

      // rootView is kept uncast because whatever view was passed in serves as the root.
      return new WidgetCartCrossSellBinding(rootView, recyclerView, sectionHeaderWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
