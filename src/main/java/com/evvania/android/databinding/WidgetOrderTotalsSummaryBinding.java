/*
 * Binds the order totals summary, a merge layout, to three typed fields. inflate requires a
 * parent, inflates the layout's views into it and binds that parent, so getRoot is the caller's
 * container. bind finds the grand total row, the loyalty widget and the totals holder by id, in
 * that order. It returns only when all three exist.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.cart.widget.OrderTotalSummaryItemWidget;
import com.evvania.android.ui.loyalty.cart.widget.LoyaltyCartWidget;

import java.util.Objects;

/**
 * Binding for widget_order_totals_summary, a merge layout: the totals rows holder, the grand total
 * row and the loyalty block.
 */
public final class WidgetOrderTotalsSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderTotalSummaryItemWidget grandTotalMultiTextView;

  @NonNull
  public final LoyaltyCartWidget loyaltyCartWidget;

  @NonNull
  public final LinearLayout totalsHolder;

  private WidgetOrderTotalsSummaryBinding(@NonNull View rootView,
      @NonNull OrderTotalSummaryItemWidget grandTotalMultiTextView,
      @NonNull LoyaltyCartWidget loyaltyCartWidget, @NonNull LinearLayout totalsHolder) {
    this.rootView = rootView;
    this.grandTotalMultiTextView = grandTotalMultiTextView;
    this.loyaltyCartWidget = loyaltyCartWidget;
    this.totalsHolder = totalsHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are added to parent, which becomes the root.
   */
  @NonNull
  public static WidgetOrderTotalsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into a root, so a null parent is rejected here with a
    // NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_order_totals_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetOrderTotalsSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run alphabetically by id; if several views are missing, only the first in this
      // order is reported.
      id = R.id.grandTotalMultiTextView;
      OrderTotalSummaryItemWidget grandTotalMultiTextView = ViewBindings.findChildViewById(rootView,
          id);
      if (grandTotalMultiTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyCartWidget;
      LoyaltyCartWidget loyaltyCartWidget = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCartWidget == null) {
        break missingId;
      }

      id = R.id.totalsHolder;
      LinearLayout totalsHolder = ViewBindings.findChildViewById(rootView, id);
      if (totalsHolder == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed. findChildViewById searches the views
      // below rootView, not rootView itself.
      return new WidgetOrderTotalsSummaryBinding(rootView, grandTotalMultiTextView,
          loyaltyCartWidget, totalsHolder);
    }
    // id still holds the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the loyalty widget is absent, the message is the prefix followed by the
    // package's id/loyaltyCartWidget name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
