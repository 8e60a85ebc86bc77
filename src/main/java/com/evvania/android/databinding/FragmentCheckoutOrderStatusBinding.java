/*
 * Binds fragment_checkout_order_status: a ScrollView root holding an order confirmation widget and
 * a post-purchase recommendations view. inflate builds the tree and hands it to bind. bind looks
 * up the two widgets by ID and reuses the root as parentView, so parentView and getRoot() refer to
 * the same ScrollView.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.checkout.order.CheckoutOrderConfirmationWidget;
import com.evvania.android.ui.checkout.postpurchase.PostPurchaseRecommendationsView;

public final class FragmentCheckoutOrderStatusBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckoutOrderConfirmationWidget orderConfirmationWidget;

  @NonNull
  public final ScrollView parentView;

  @NonNull
  public final PostPurchaseRecommendationsView postPurchaseRecommendationsView;

  private FragmentCheckoutOrderStatusBinding(@NonNull ScrollView rootView,
      @NonNull CheckoutOrderConfirmationWidget orderConfirmationWidget,
      @NonNull ScrollView parentView,
      @NonNull PostPurchaseRecommendationsView postPurchaseRecommendationsView) {
    this.rootView = rootView;
    this.orderConfirmationWidget = orderConfirmationWidget;
    this.parentView = parentView;
    this.postPurchaseRecommendationsView = postPurchaseRecommendationsView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; it receives the view below just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_checkout_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderConfirmationWidget;
      CheckoutOrderConfirmationWidget orderConfirmationWidget = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationWidget == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root that is not a ScrollView throws
      // ClassCastException after orderConfirmationWidget is found but before
      // postPurchaseRecommendationsView is checked.
      ScrollView parentView = (ScrollView) rootView;

      id = R.id.postPurchaseRecommendationsView;
      PostPurchaseRecommendationsView postPurchaseRecommendationsView = ViewBindings.findChildViewById(rootView, id);
      if (postPurchaseRecommendationsView == null) {
        break missingId;
      }

      return new FragmentCheckoutOrderStatusBinding((ScrollView) rootView, orderConfirmationWidget,
          parentView, postPurchaseRecommendationsView);
    }
    // id here is either orderConfirmationWidget or postPurchaseRecommendationsView, never
    // parentView, since the root cast makes no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
