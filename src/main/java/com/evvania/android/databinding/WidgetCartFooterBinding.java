/*
 * Binds a cart footer whose root is a LinearLayout that contains eight cart widgets: coupons,
 * cross-sell product collection, banner, legal disclaimer, order totals summary, priority care
 * item, loyalty rewards and store credit. Only bind is offered, so the caller inflates the layout
 * elsewhere and passes its root, which must be a LinearLayout. bind takes the root itself as
 * contentLayout, then finds the eight widgets by id in a fixed order. It either builds the binding
 * or throws, naming the first absent id.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.cart.widget.CartCouponsWidget;
import com.evvania.android.ui.cart.widget.CartLegalDisclaimerWidget;
import com.evvania.android.ui.cart.widget.CartStoreCreditWidget;
import com.evvania.android.ui.cart.widget.OrderTotalsSummaryWidget;
import com.evvania.android.ui.cart.widget.klarna.KlarnaBannerWidget;
import com.evvania.android.ui.cart.widget.prioritycare.PriorityCareItemWidget;
import com.evvania.android.ui.loyalty.rewards.LoyaltyRewardsWidget;
import com.evvania.android.ui.product.collection.ProductCollectionWidget;

public final class WidgetCartFooterBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot can return it without a cast by the caller.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the root itself rather than found by id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CartCouponsWidget couponsWidget;

  @NonNull
  public final ProductCollectionWidget crossSellProductCollectionWidget;

  @NonNull
  public final KlarnaBannerWidget klarnaBannerWidget;

  @NonNull
  public final CartLegalDisclaimerWidget legalDisclaimerWidget;

  @NonNull
  public final OrderTotalsSummaryWidget orderTotalsSummaryWidget;

  @NonNull
  public final PriorityCareItemWidget priorityCareWidget;

  @NonNull
  public final LoyaltyRewardsWidget rewardsWidget;

  @NonNull
  public final CartStoreCreditWidget storeCreditWidget;

  private WidgetCartFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull CartCouponsWidget couponsWidget,
      @NonNull ProductCollectionWidget crossSellProductCollectionWidget,
      @NonNull KlarnaBannerWidget klarnaBannerWidget,
      @NonNull CartLegalDisclaimerWidget legalDisclaimerWidget,
      @NonNull OrderTotalsSummaryWidget orderTotalsSummaryWidget,
      @NonNull PriorityCareItemWidget priorityCareWidget, @NonNull LoyaltyRewardsWidget rewardsWidget,
      @NonNull CartStoreCreditWidget storeCreditWidget) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.couponsWidget = couponsWidget;
    this.crossSellProductCollectionWidget = crossSellProductCollectionWidget;
    this.klarnaBannerWidget = klarnaBannerWidget;
    this.legalDisclaimerWidget = legalDisclaimerWidget;
    this.orderTotalsSummaryWidget = orderTotalsSummaryWidget;
    this.priorityCareWidget = priorityCareWidget;
    this.rewardsWidget = rewardsWidget;
    this.storeCreditWidget = storeCreditWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartFooterBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error. This entry also needs no null
      // check.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Each lookup sets id first, so after a break, id names the widget that was missing; a
      // missing couponsWidget means none of the seven later ids are looked up.
      id = R.id.couponsWidget;
      CartCouponsWidget couponsWidget = ViewBindings.findChildViewById(rootView, id);
      if (couponsWidget == null) {
        break missingId;
      }

      id = R.id.crossSellProductCollectionWidget;
      // A view of another class under this id would make this generic assignment throw
      // ClassCastException instead of taking the missing-view path.
      ProductCollectionWidget crossSellProductCollectionWidget = ViewBindings.findChildViewById(rootView, id);
      if (crossSellProductCollectionWidget == null) {
        break missingId;
      }

      id = R.id.klarnaBannerWidget;
      KlarnaBannerWidget klarnaBannerWidget = ViewBindings.findChildViewById(rootView, id);
      if (klarnaBannerWidget == null) {
        break missingId;
      }

      id = R.id.legalDisclaimerWidget;
      CartLegalDisclaimerWidget legalDisclaimerWidget = ViewBindings.findChildViewById(rootView, id);
      if (legalDisclaimerWidget == null) {
        break missingId;
      }

      id = R.id.orderTotalsSummaryWidget;
      OrderTotalsSummaryWidget orderTotalsSummaryWidget = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalsSummaryWidget == null) {
        break missingId;
      }

      id = R.id.priorityCareWidget;
      PriorityCareItemWidget priorityCareWidget = ViewBindings.findChildViewById(rootView, id);
      if (priorityCareWidget == null) {
        break missingId;
      }

      id = R.id.rewardsWidget;
      LoyaltyRewardsWidget rewardsWidget = ViewBindings.findChildViewById(rootView, id);
      if (rewardsWidget == null) {
        break missingId;
      }

      id = R.id.storeCreditWidget;
      CartStoreCreditWidget storeCreditWidget = ViewBindings.findChildViewById(rootView, id);
      if (storeCreditWidget == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root field and contentLayout end up
      // referring to the same LinearLayout.
      return new WidgetCartFooterBinding((LinearLayout) rootView, contentLayout, couponsWidget,
          crossSellProductCollectionWidget, klarnaBannerWidget, legalDisclaimerWidget,
          orderTotalsSummaryWidget, priorityCareWidget, rewardsWidget, storeCreditWidget);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the exception names
    // the widget rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
