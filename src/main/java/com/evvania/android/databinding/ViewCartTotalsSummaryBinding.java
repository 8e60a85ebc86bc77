/*
 * Gathers the cart totals views (grand total widget, Klarna banner, loyalty widget and totals
 * container) into typed, final fields so callers can reach them without repeated ID lookups.
 * inflate attaches the layout's views directly to a caller-supplied parent and then passes that
 * same parent to bind. bind looks up each child by ID and stops with a NullPointerException naming
 * the first ID it cannot find. A binding exists only when all four views were found.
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
import com.evvania.android.ui.cart.widget.klarna.KlarnaBannerWidget;
import com.evvania.android.ui.loyalty.cart.widget.LoyaltyCartWidget;
import com.evvania.android.widget.MultiTextWidget;

import java.util.Objects;

public final class ViewCartTotalsSummaryBinding implements ViewBinding {
  /**
   * Holds the view given to bind. After inflate this is the caller's own parent, not a newly
   * created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MultiTextWidget grandTotalMultiTextView;

  @NonNull
  public final KlarnaBannerWidget klarnaBannerWidget;

  @NonNull
  public final LoyaltyCartWidget loyaltyCartWidget;

  @NonNull
  public final LinearLayout totalsHolder;

  /**
   * Private, so bind is the only way to build an instance and every public field is guaranteed
   * non-null.
   */
  private ViewCartTotalsSummaryBinding(@NonNull View rootView,
      @NonNull MultiTextWidget grandTotalMultiTextView, @NonNull KlarnaBannerWidget klarnaBannerWidget,
      @NonNull LoyaltyCartWidget loyaltyCartWidget, @NonNull LinearLayout totalsHolder) {
    this.rootView = rootView;
    this.grandTotalMultiTextView = grandTotalMultiTextView;
    this.klarnaBannerWidget = klarnaBannerWidget;
    this.loyaltyCartWidget = loyaltyCartWidget;
    this.totalsHolder = totalsHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartTotalsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so bind searches parent for them.
    inflater.inflate(R.layout.view_cart_totals_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCartTotalsSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so when a break leaves this block, id
    // still names the view that was absent.
    missingId: {
      id = R.id.grandTotalMultiTextView;
      MultiTextWidget grandTotalMultiTextView = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalMultiTextView == null) {
        break missingId;
      }

      id = R.id.klarnaBannerWidget;
      KlarnaBannerWidget klarnaBannerWidget = ViewBindings.findChildViewById(rootView, id);
      if (klarnaBannerWidget == null) {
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

      return new ViewCartTotalsSummaryBinding(rootView, grandTotalMultiTextView, klarnaBannerWidget,
          loyaltyCartWidget, totalsHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
