/*
 * Holds typed references to an order status row: countdown views, an order status widget, an
 * update card with a title and an arrow icon. Unlike the other children, contentLayout is not
 * searched for; it is the root view itself. bind finds the remaining six children by resource ID
 * in order, and throws at the first one it cannot find.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.order.status.OrderStatusWidget;
import com.evvania.android.widget.CountDownWidget;
import com.google.android.material.card.MaterialCardView;

public final class WidgetShopOrderStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout countDownContentLayout;

  @NonNull
  public final CountDownWidget countDownWidget;

  @NonNull
  public final OrderStatusWidget orderStatusWidget;

  @NonNull
  public final MaterialCardView orderUpdateContentLayout;

  @NonNull
  public final ImageView rightArrowIcon;

  @NonNull
  public final TextView titleTextView;

  private WidgetShopOrderStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout countDownContentLayout,
      @NonNull CountDownWidget countDownWidget, @NonNull OrderStatusWidget orderStatusWidget,
      @NonNull MaterialCardView orderUpdateContentLayout, @NonNull ImageView rightArrowIcon,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.countDownContentLayout = countDownContentLayout;
    this.countDownWidget = countDownWidget;
    this.orderStatusWidget = orderStatusWidget;
    this.orderUpdateContentLayout = orderUpdateContentLayout;
    this.rightArrowIcon = rightArrowIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShopOrderStatusItemBinding bind(@NonNull View rootView) {
    // Assigned before each child lookup, so the failure path below always reports the ID of the
    // lookup that returned null.
    int id;
    // Any null lookup breaks out of this block, skipping the return and reaching the throw. Views
    // later in the order are then not checked.
    missingId: {
      // The root is reused as contentLayout, so contentLayout and getRoot return the same object.
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.countDownContentLayout;
      LinearLayout countDownContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownContentLayout == null) {
        break missingId;
      }

      id = R.id.countDownWidget;
      CountDownWidget countDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (countDownWidget == null) {
        break missingId;
      }

      id = R.id.orderStatusWidget;
      OrderStatusWidget orderStatusWidget = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusWidget == null) {
        break missingId;
      }

      id = R.id.orderUpdateContentLayout;
      MaterialCardView orderUpdateContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderUpdateContentLayout == null) {
        break missingId;
      }

      id = R.id.rightArrowIcon;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Both the root and contentLayout come from the same cast view, so the first two arguments
      // are the same object.
      return new WidgetShopOrderStatusItemBinding((LinearLayout) rootView, contentLayout,
          countDownContentLayout, countDownWidget, orderStatusWidget, orderUpdateContentLayout,
          rightArrowIcon, titleTextView);
    }
    // The resource name of the failed ID goes into the message, so a missing titleTextView is
    // named in the exception instead of shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
