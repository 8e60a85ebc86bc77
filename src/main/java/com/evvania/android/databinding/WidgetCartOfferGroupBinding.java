/*
 * Binds an existing offer group layout, whose root is a LinearLayout, to fields for its header
 * widget, footer widget and RecyclerView. There is no inflate method here, so callers inflate the
 * layout themselves and pass its root to bind. bind throws an exception naming the first required
 * child it cannot find.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.cart.widget.CartOfferGroupFooterWidget;
import com.evvania.android.ui.cart.widget.CartOfferGroupHeaderWidget;

public final class WidgetCartOfferGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CartOfferGroupFooterWidget footerWidget;

  @NonNull
  public final CartOfferGroupHeaderWidget headerWidget;

  @NonNull
  public final RecyclerView recyclerView;

  private WidgetCartOfferGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull CartOfferGroupFooterWidget footerWidget,
      @NonNull CartOfferGroupHeaderWidget headerWidget, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerWidget = footerWidget;
    this.headerWidget = headerWidget;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartOfferGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout view = (LinearLayout) rootView;

      // Lookups run footer, then header, then RecyclerView; when several are absent, only the
      // first in this order is reported.
      id = R.id.footerWidget;
      CartOfferGroupFooterWidget footerWidget = ViewBindings.findChildViewById(rootView, id);
      if (footerWidget == null) {
        break missingId;
      }

      id = R.id.headerWidget;
      CartOfferGroupHeaderWidget headerWidget = ViewBindings.findChildViewById(rootView, id);
      if (headerWidget == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is passed twice, so contentLayout and getRoot() return the same LinearLayout.
      return new WidgetCartOfferGroupBinding((LinearLayout) rootView, view, footerWidget,
          headerWidget, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
