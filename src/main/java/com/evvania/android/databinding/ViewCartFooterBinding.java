/*
 * Binds the cart footer by gathering seven child views: a totals summary, a coupons container,
 * cross-sell and loyalty rewards widgets, two text views and a terms container. Callers get typed
 * fields instead of id lookups. inflate adds the layout's views under the given parent and binds
 * that parent as the root. bind resolves the ids in declaration order and either returns a full
 * binding or throws NullPointerException naming the first absent id.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.cart.widget.CartTotalsSummaryView;
import com.evvania.android.ui.cart.widget.CouponsContainer;
import com.evvania.android.ui.cart.widget.crosssell.CartCrossSellWidget;
import com.evvania.android.ui.loyalty.rewards.LoyaltyRewardsWidget;

import java.util.Objects;

public final class ViewCartFooterBinding implements ViewBinding {
  /**
   * When the binding is built through inflate, this is the caller's parent itself.
   */
  @NonNull
  private final View rootView;

  /**
   * The four app widget fields are custom view types; bind's generic lookups cast to each of them.
   */
  @NonNull
  public final CartTotalsSummaryView cartTotalsSummaryView;

  @NonNull
  public final CouponsContainer couponsContainer;

  @NonNull
  public final CartCrossSellWidget crossSellWidget;

  @NonNull
  public final TextView feedbackTextView;

  @NonNull
  public final LoyaltyRewardsWidget rewardsWidget;

  @NonNull
  public final TextView shoppingPolicyTextView;

  @NonNull
  public final FrameLayout termsContainer;

  /**
   * Private, because bind is the only path in, so every field is non-null once the object is
   * constructed.
   */
  private ViewCartFooterBinding(@NonNull View rootView,
      @NonNull CartTotalsSummaryView cartTotalsSummaryView,
      @NonNull CouponsContainer couponsContainer, @NonNull CartCrossSellWidget crossSellWidget,
      @NonNull TextView feedbackTextView, @NonNull LoyaltyRewardsWidget rewardsWidget,
      @NonNull TextView shoppingPolicyTextView, @NonNull FrameLayout termsContainer) {
    this.rootView = rootView;
    this.cartTotalsSummaryView = cartTotalsSummaryView;
    this.couponsContainer = couponsContainer;
    this.crossSellWidget = crossSellWidget;
    this.feedbackTextView = feedbackTextView;
    this.rewardsWidget = rewardsWidget;
    this.shoppingPolicyTextView = shoppingPolicyTextView;
    this.termsContainer = termsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, since the binding needs it as its root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_cart_footer, parent);
    // Binding the parent works because inflating with a non-null root attaches the new views under
    // it.
    return bind(parent);
  }

  @NonNull
  public static ViewCartFooterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Seven checks run in order; the label lets any one of them skip the constructor and fall
    // through to the error path.
    missingId: {
      id = R.id.cartTotalsSummaryView;
      // A view of another class under this id fails on assignment with ClassCastException, not
      // through the null check.
      CartTotalsSummaryView cartTotalsSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalsSummaryView == null) {
        break missingId;
      }

      id = R.id.couponsContainer;
      CouponsContainer couponsContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponsContainer == null) {
        break missingId;
      }

      id = R.id.crossSellWidget;
      CartCrossSellWidget crossSellWidget = ViewBindings.findChildViewById(rootView, id);
      if (crossSellWidget == null) {
        break missingId;
      }

      id = R.id.feedbackTextView;
      TextView feedbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextView == null) {
        break missingId;
      }

      id = R.id.rewardsWidget;
      LoyaltyRewardsWidget rewardsWidget = ViewBindings.findChildViewById(rootView, id);
      if (rewardsWidget == null) {
        break missingId;
      }

      id = R.id.shoppingPolicyTextView;
      TextView shoppingPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingPolicyTextView == null) {
        break missingId;
      }

      id = R.id.termsContainer;
      FrameLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      return new ViewCartFooterBinding(rootView, cartTotalsSummaryView, couponsContainer,
          crossSellWidget, feedbackTextView, rewardsWidget, shoppingPolicyTextView, termsContainer);
    }
    // For example, if rewardsWidget is the first absent view, id still holds R.id.rewardsWidget
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
