/*
 * Binds a checkout order-summary layout to typed fields, so callers reach its delivery, order id,
 * order total and ship-to rows and its two banner widgets without repeated lookups. A caller
 * either uses inflate to add the layout's views into an existing parent and bind that parent, or
 * calls bind on a view that already holds the layout. bind looks up each required child by id in a
 * fixed order and stops at the first one missing, reporting its resource name. The resulting
 * object only holds references and does not change the views.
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
import com.evvania.android.widget.base.info.BannerWidget;

public final class WidgetCheckoutOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout deliveryContainer;

  @NonNull
  public final TextView deliveryLabel;

  @NonNull
  public final TextView deliveryTextView;

  @NonNull
  public final BannerWidget giftCardBannerWidget;

  @NonNull
  public final LinearLayout orderIdContainer;

  @NonNull
  public final TextView orderIdLabel;

  @NonNull
  public final TextView orderIdTextView;

  @NonNull
  public final LinearLayout orderTotalContainer;

  @NonNull
  public final TextView orderTotalLabel;

  @NonNull
  public final TextView orderTotalTextView;

  @NonNull
  public final LinearLayout shipToContainer;

  @NonNull
  public final TextView shipToLabel;

  @NonNull
  public final TextView shipToTextView;

  @NonNull
  public final BannerWidget splitShipmentBanner;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private WidgetCheckoutOrderSummaryBinding(@NonNull View rootView,
      @NonNull LinearLayout deliveryContainer, @NonNull TextView deliveryLabel,
      @NonNull TextView deliveryTextView, @NonNull BannerWidget giftCardBannerWidget,
      @NonNull LinearLayout orderIdContainer, @NonNull TextView orderIdLabel,
      @NonNull TextView orderIdTextView, @NonNull LinearLayout orderTotalContainer,
      @NonNull TextView orderTotalLabel, @NonNull TextView orderTotalTextView,
      @NonNull LinearLayout shipToContainer, @NonNull TextView shipToLabel,
      @NonNull TextView shipToTextView, @NonNull BannerWidget splitShipmentBanner) {
    this.rootView = rootView;
    this.deliveryContainer = deliveryContainer;
    this.deliveryLabel = deliveryLabel;
    this.deliveryTextView = deliveryTextView;
    this.giftCardBannerWidget = giftCardBannerWidget;
    this.orderIdContainer = orderIdContainer;
    this.orderIdLabel = orderIdLabel;
    this.orderIdTextView = orderIdTextView;
    this.orderTotalContainer = orderTotalContainer;
    this.orderTotalLabel = orderTotalLabel;
    this.orderTotalTextView = orderTotalTextView;
    this.shipToContainer = shipToContainer;
    this.shipToLabel = shipToLabel;
    this.shipToTextView = shipToTextView;
    this.splitShipmentBanner = splitShipmentBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout directly into parent and binds parent itself, so the layout's top-level
   * views become children of parent and getRoot returns parent.
   */
  @NonNull
  public static WidgetCheckoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is only an annotation and is not enforced at run time, so a null parent is rejected
    // here, with the argument's name, before the inflater touches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's return value is ignored; with a non-null parent the views are attached to it,
    // and bind then searches parent for them.
    inflater.inflate(R.layout.widget_checkout_order_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCheckoutOrderSummaryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so when the block is left early it names the view
    // that was not found.
    int id;
    // Leaving this labelled block with break skips the constructor call and falls through to the
    // error below; finishing the block returns the binding instead.
    missingId: {
      id = R.id.deliveryContainer;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; its generic result is cast to the declared type here, so a view of an unrelated
      // class under this id fails with ClassCastException instead.
      LinearLayout deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }

      id = R.id.deliveryLabel;
      TextView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabel == null) {
        break missingId;
      }

      id = R.id.deliveryTextView;
      TextView deliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTextView == null) {
        break missingId;
      }

      id = R.id.giftCardBannerWidget;
      BannerWidget giftCardBannerWidget = ViewBindings.findChildViewById(rootView, id);
      if (giftCardBannerWidget == null) {
        break missingId;
      }

      id = R.id.orderIdContainer;
      LinearLayout orderIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderIdContainer == null) {
        break missingId;
      }

      id = R.id.orderIdLabel;
      TextView orderIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderIdLabel == null) {
        break missingId;
      }

      id = R.id.orderIdTextView;
      TextView orderIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTextView == null) {
        break missingId;
      }

      id = R.id.orderTotalContainer;
      LinearLayout orderTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalContainer == null) {
        break missingId;
      }

      id = R.id.orderTotalLabel;
      TextView orderTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalLabel == null) {
        break missingId;
      }

      id = R.id.orderTotalTextView;
      TextView orderTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalTextView == null) {
        break missingId;
      }

      id = R.id.shipToContainer;
      LinearLayout shipToContainer = ViewBindings.findChildViewById(rootView, id);
      if (shipToContainer == null) {
        break missingId;
      }

      id = R.id.shipToLabel;
      TextView shipToLabel = ViewBindings.findChildViewById(rootView, id);
      if (shipToLabel == null) {
        break missingId;
      }

      id = R.id.shipToTextView;
      TextView shipToTextView = ViewBindings.findChildViewById(rootView, id);
      if (shipToTextView == null) {
        break missingId;
      }

      id = R.id.splitShipmentBanner;
      BannerWidget splitShipmentBanner = ViewBindings.findChildViewById(rootView, id);
      if (splitShipmentBanner == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; arguments must follow the constructor's
      // parameter order, because many share TextView or LinearLayout types and a swap would still
      // compile.
      return new WidgetCheckoutOrderSummaryBinding(rootView, deliveryContainer, deliveryLabel,
          deliveryTextView, giftCardBannerWidget, orderIdContainer, orderIdLabel, orderIdTextView,
          orderTotalContainer, orderTotalLabel, orderTotalTextView, shipToContainer, shipToLabel,
          shipToTextView, splitShipmentBanner);
    }
    // getResourceName gives the full package:type/entry name, so if deliveryContainer exists but
    // deliveryLabel does not, the message names deliveryLabel and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
