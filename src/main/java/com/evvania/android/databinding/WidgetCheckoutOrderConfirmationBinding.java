/*
 * Binds the order confirmation screen: a continue-shopping button, a dots animation, a loyalty
 * widget, an order status animation, an order summary widget, and a title container with title and
 * subtitle text views. inflate adds the layout's views to the given parent and binds against that
 * parent, so getRoot returns the caller's parent rather than a view of the layout. bind requires
 * all eight children, looks them up by resource ID in field order, and throws naming the first one
 * missing.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.checkout.order.CheckoutOrderStatusAnimationView;
import com.evvania.android.ui.checkout.order.CheckoutOrderSummaryWidget;
import com.evvania.android.ui.loyalty.order.LoyaltyOrderWidget;
import com.evvania.android.widget.DotsAnimationView;
import com.evvania.android.widget.MaterialButton;

public final class WidgetCheckoutOrderConfirmationBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever bind receives, which after inflate is any
   * ViewGroup the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton continueShoppingButton;

  @NonNull
  public final DotsAnimationView dotsAnimationView;

  @NonNull
  public final LoyaltyOrderWidget loyaltyOrderWidget;

  @NonNull
  public final CheckoutOrderStatusAnimationView orderStatusAnimationView;

  @NonNull
  public final CheckoutOrderSummaryWidget orderSummaryWidget;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleTextView;

  private WidgetCheckoutOrderConfirmationBinding(@NonNull View rootView,
      @NonNull MaterialButton continueShoppingButton, @NonNull DotsAnimationView dotsAnimationView,
      @NonNull LoyaltyOrderWidget loyaltyOrderWidget,
      @NonNull CheckoutOrderStatusAnimationView orderStatusAnimationView,
      @NonNull CheckoutOrderSummaryWidget orderSummaryWidget,
      @NonNull TextView subtitleTextView, @NonNull LinearLayout titleContainer,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.continueShoppingButton = continueShoppingButton;
    this.dotsAnimationView = dotsAnimationView;
    this.loyaltyOrderWidget = loyaltyOrderWidget;
    this.orderStatusAnimationView = orderStatusAnimationView;
    this.orderSummaryWidget = orderSummaryWidget;
    this.subtitleTextView = subtitleTextView;
    this.titleContainer = titleContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCheckoutOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave the inflated views unattached and give bind no root to search, so
    // it is rejected first with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the layout's views to it, so the following bind call finds
    // them among parent's descendants.
    inflater.inflate(R.layout.widget_checkout_order_confirmation, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCheckoutOrderConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups below share one id variable; whichever child is absent first leaves its ID
      // there for the exception after the block.
      id = R.id.continueShoppingButton;
      MaterialButton continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingButton == null) {
        break missingId;
      }

      id = R.id.dotsAnimationView;
      DotsAnimationView dotsAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (dotsAnimationView == null) {
        break missingId;
      }

      id = R.id.loyaltyOrderWidget;
      LoyaltyOrderWidget loyaltyOrderWidget = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyOrderWidget == null) {
        break missingId;
      }

      id = R.id.orderStatusAnimationView;
      // Each lookup casts to the declared widget class; a child with this ID of another class
      // throws ClassCastException rather than reaching the missing-ID path.
      CheckoutOrderStatusAnimationView orderStatusAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusAnimationView == null) {
        break missingId;
      }

      id = R.id.orderSummaryWidget;
      CheckoutOrderSummaryWidget orderSummaryWidget = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryWidget == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // titleContainer is required in its own right, separately from titleTextView and
      // subtitleTextView.
      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the root is passed without a cast, so any
      // View type is accepted.
      return new WidgetCheckoutOrderConfirmationBinding(rootView, continueShoppingButton,
          dotsAnimationView, loyaltyOrderWidget, orderStatusAnimationView, orderSummaryWidget,
          subtitleTextView, titleContainer, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
