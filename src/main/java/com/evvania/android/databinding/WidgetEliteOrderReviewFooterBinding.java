/*
 * Binds an order review footer with a LinearLayout root, a disclaimer text view and an
 * OrderTotalsSummaryWidget, and also keeps the root as contentLayout. bind resolves the two
 * children by id and constructs the instance, or throws naming the first id not found. getRoot
 * returns the view bind was given.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.cart.widget.OrderTotalsSummaryWidget;

public final class WidgetEliteOrderReviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so changes made through contentLayout and through getRoot affect
   * the same view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final OrderTotalsSummaryWidget orderTotalsSummaryWidget;

  private WidgetEliteOrderReviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView disclaimerTextView,
      @NonNull OrderTotalsSummaryWidget orderTotalsSummaryWidget) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.disclaimerTextView = disclaimerTextView;
    this.orderTotalsSummaryWidget = orderTotalsSummaryWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEliteOrderReviewFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before the lookups, so a wrong root type fails with ClassCastException before any id
      // is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.orderTotalsSummaryWidget;
      // The result is typed by generic inference, so a view of another class under this id throws
      // ClassCastException at this assignment instead of producing the missing-view error.
      OrderTotalsSummaryWidget orderTotalsSummaryWidget = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalsSummaryWidget == null) {
        break missingId;
      }

      return new WidgetEliteOrderReviewFooterBinding((LinearLayout) rootView, contentLayout,
          disclaimerTextView, orderTotalsSummaryWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
