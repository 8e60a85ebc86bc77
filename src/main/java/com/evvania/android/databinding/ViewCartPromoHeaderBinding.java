/*
 * Binds the cart's promo header, exposing the offer name text, an offer upsell widget and an
 * offerWidget FrameLayout. inflate attaches the layout to the caller's parent and binds that
 * parent. bind checks the three ids in order and throws on the first one that is absent.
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
import com.evvania.android.ui.cart.upsell.widget.CartOfferUpsellWidget;

import java.util.Objects;

public final class ViewCartPromoHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView offerNameTextView;

  /**
   * An app upsell widget type; the generic lookup casts to it on assignment.
   */
  @NonNull
  public final CartOfferUpsellWidget offerUpsellWidget;

  @NonNull
  public final FrameLayout offerWidget;

  private ViewCartPromoHeaderBinding(@NonNull View rootView,
      @NonNull TextView offerNameTextView,
      @NonNull CartOfferUpsellWidget offerUpsellWidget, @NonNull FrameLayout offerWidget) {
    this.rootView = rootView;
    this.offerNameTextView = offerNameTextView;
    this.offerUpsellWidget = offerUpsellWidget;
    this.offerWidget = offerWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartPromoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message parent, before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_cart_promo_header, parent);
    // The parent is the root after inflation, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ViewCartPromoHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Checks run in the order offerNameTextView, offerUpsellWidget, offerWidget; the first null
    // one breaks out with its id still stored in id.
    missingId: {
      id = R.id.offerNameTextView;
      TextView offerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerNameTextView == null) {
        break missingId;
      }

      id = R.id.offerUpsellWidget;
      CartOfferUpsellWidget offerUpsellWidget = ViewBindings.findChildViewById(rootView, id);
      if (offerUpsellWidget == null) {
        break missingId;
      }

      id = R.id.offerWidget;
      FrameLayout offerWidget = ViewBindings.findChildViewById(rootView, id);
      if (offerWidget == null) {
        break missingId;
      }

      return new ViewCartPromoHeaderBinding(rootView, offerNameTextView, offerUpsellWidget,
          offerWidget);
    }
    // Builds the message from the resource name of the failed id, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
