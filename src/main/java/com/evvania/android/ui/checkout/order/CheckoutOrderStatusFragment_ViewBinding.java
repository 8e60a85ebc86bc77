package com.evvania.android.ui.checkout.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.checkout.postpurchase.PostPurchaseRecommendationsView;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.DotsAnimationView;

/**
 * Fills the fragment's view fields from its inflated layout and nulls them on unbind, so the
 * fragment stops holding the views.
 */
public class CheckoutOrderStatusFragment_ViewBinding implements Unbinder {
  private CheckoutOrderStatusFragment target;

  @UiThread
  public CheckoutOrderStatusFragment_ViewBinding(CheckoutOrderStatusFragment target, View source) {
    this.target = target;

    // A required lookup throws at bind time, naming the field, if its id is absent or the view has
    // another class.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentView'", ViewGroup.class);
    target.orderStatusAnimationView = Utils.findRequiredViewAsType(source, R.id.order_status_animation, "field 'orderStatusAnimationView'", CheckoutOrderStatusAnimationView.class);
    target.dotsAnimationView = Utils.findRequiredViewAsType(source, R.id.dots_animation_view, "field 'dotsAnimationView'", DotsAnimationView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
    target.orderConfirmationView = Utils.findRequiredViewAsType(source, R.id.order_confirmation_view, "field 'orderConfirmationView'", CheckoutOrderConfirmationView.class);
    target.continueShoppingButton = Utils.findRequiredViewAsType(source, R.id.continue_shopping_button, "field 'continueShoppingButton'", ActionButton.class);
    target.recommendationsView = Utils.findRequiredViewAsType(source, R.id.recommendations_view, "field 'recommendationsView'", PostPurchaseRecommendationsView.class);
  }

  @Override
  public void unbind() {
    CheckoutOrderStatusFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected while the fragment object itself lives on.
    target.parentView = null;
    target.orderStatusAnimationView = null;
    target.dotsAnimationView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.orderConfirmationView = null;
    target.continueShoppingButton = null;
    target.recommendationsView = null;
  }
}
