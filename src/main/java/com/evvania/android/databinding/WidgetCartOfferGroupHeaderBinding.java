/*
 * Binds the offer group header layout: an offer name text, an upsell widget and a container frame.
 * inflate places the layout's views directly under the supplied parent and then binds against that
 * parent. bind checks the three ids in order and, if any lookup fails, throws an exception naming
 * the first absent one.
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

public final class WidgetCartOfferGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView offerNameTextView;

  @NonNull
  public final CartOfferUpsellWidget offerUpsellWidget;

  @NonNull
  public final FrameLayout offerWidget;

  private WidgetCartOfferGroupHeaderBinding(@NonNull View rootView,
      @NonNull TextView offerNameTextView, @NonNull CartOfferUpsellWidget offerUpsellWidget,
      @NonNull FrameLayout offerWidget) {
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
  public static WidgetCartOfferGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_cart_offer_group_header, parent);
    // Because the root is the parent, getRoot() returns the caller's own ViewGroup, which may hold
    // other children besides this layout.
    return bind(parent);
  }

  @NonNull
  public static WidgetCartOfferGroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.offerNameTextView;
      TextView offerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerNameTextView == null) {
        break missingId;
      }

      id = R.id.offerUpsellWidget;
      // CartOfferUpsellWidget is a custom view class, so the view with this id must be an instance
      // of it, otherwise the assignment throws ClassCastException.
      CartOfferUpsellWidget offerUpsellWidget = ViewBindings.findChildViewById(rootView, id);
      if (offerUpsellWidget == null) {
        break missingId;
      }

      id = R.id.offerWidget;
      FrameLayout offerWidget = ViewBindings.findChildViewById(rootView, id);
      if (offerWidget == null) {
        break missingId;
      }

      return new WidgetCartOfferGroupHeaderBinding(rootView, offerNameTextView, offerUpsellWidget,
          offerWidget);
    }
    // Reached only through a break, that is, when one of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
