/*
 * Provides typed access to the delivered-box section of the dashboard: a content card, an
 * AutoScrollRecyclerView for box items, a date text, and two buttons, one for completing checkout
 * and one for extending the try-on window. inflate puts the layout's views into the caller's
 * parent and binds to that parent. bind requires all five views and throws with the first missing
 * ID otherwise.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.recyclerview.AutoScrollRecyclerView;
import com.google.android.material.card.MaterialCardView;

public final class WidgetEliteDashboardDeliveredBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView boxContentCardView;

  @NonNull
  public final AutoScrollRecyclerView boxItemsRecyclerView;

  /**
   * This MaterialButton comes from com.evvania.android.widget, not from Material Components, while
   * the card is the Material Components MaterialCardView; changing the import would change which
   * class bind expects.
   */
  @NonNull
  public final MaterialButton completeCheckoutButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final MaterialButton extendTryOnWindowButton;

  private WidgetEliteDashboardDeliveredBoxBinding(@NonNull View rootView,
      @NonNull MaterialCardView boxContentCardView,
      @NonNull AutoScrollRecyclerView boxItemsRecyclerView,
      @NonNull MaterialButton completeCheckoutButton, @NonNull TextView dateTextView,
      @NonNull MaterialButton extendTryOnWindowButton) {
    this.rootView = rootView;
    this.boxContentCardView = boxContentCardView;
    this.boxItemsRecyclerView = boxItemsRecyclerView;
    this.completeCheckoutButton = completeCheckoutButton;
    this.dateTextView = dateTextView;
    this.extendTryOnWindowButton = extendTryOnWindowButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEliteDashboardDeliveredBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call the layout's views are children of parent, and bind below searches parent
    // for them.
    inflater.inflate(R.layout.widget_elite_dashboard_delivered_box, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetEliteDashboardDeliveredBoxBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup; if a lookup fails, this value is what the error message reports.
    int id;
    missingId: {
      id = R.id.boxContentCardView;
      MaterialCardView boxContentCardView = ViewBindings.findChildViewById(rootView, id);
      if (boxContentCardView == null) {
        break missingId;
      }

      id = R.id.boxItemsRecyclerView;
      // The list must be an AutoScrollRecyclerView; a plain RecyclerView with this ID would fail
      // the implicit cast in this assignment.
      AutoScrollRecyclerView boxItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (boxItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.completeCheckoutButton;
      MaterialButton completeCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (completeCheckoutButton == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.extendTryOnWindowButton;
      MaterialButton extendTryOnWindowButton = ViewBindings.findChildViewById(rootView, id);
      if (extendTryOnWindowButton == null) {
        break missingId;
      }

      // Reached only if none of the five lookups broke out of the block.
      return new WidgetEliteDashboardDeliveredBoxBinding(rootView, boxContentCardView,
          boxItemsRecyclerView, completeCheckoutButton, dateTextView, extendTryOnWindowButton);
    }
    // Converts the failing ID to its resource name so the exception message is readable instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
