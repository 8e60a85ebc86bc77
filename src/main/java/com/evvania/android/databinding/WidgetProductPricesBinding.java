/*
 * Maps the six views of the widget_product_prices layout to final fields. inflate puts the
 * layout's views into a caller's parent and binds against that parent, and bind can also be used
 * alone on a view that already holds the layout. Lookups run in a fixed order, and the first
 * missing ID ends the process with an exception. A returned binding therefore always has all six
 * fields set.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.cart.widget.klarna.KlarnaLiteBannerWidget;

public final class WidgetProductPricesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final KlarnaLiteBannerWidget klarnaWidget;

  @NonNull
  public final LinearLayout offerContentLayout;

  @NonNull
  public final ImageView offerIconImageView;

  @NonNull
  public final TextView offerTextView;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final TextView stackableGwpOfferTextView;

  private WidgetProductPricesBinding(@NonNull View rootView,
      @NonNull KlarnaLiteBannerWidget klarnaWidget, @NonNull LinearLayout offerContentLayout,
      @NonNull ImageView offerIconImageView, @NonNull TextView offerTextView,
      @NonNull TextView originalPriceTextView, @NonNull TextView stackableGwpOfferTextView) {
    this.rootView = rootView;
    this.klarnaWidget = klarnaWidget;
    this.offerContentLayout = offerContentLayout;
    this.offerIconImageView = offerIconImageView;
    this.offerTextView = offerTextView;
    this.originalPriceTextView = originalPriceTextView;
    this.stackableGwpOfferTextView = stackableGwpOfferTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductPricesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", because bind needs a real
    // container to search after inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the new views to parent and returns
    // parent. Binding parent directly is therefore equivalent, and the return value is not needed.
    inflater.inflate(R.layout.widget_product_prices, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetProductPricesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup. Breaking out of the labelled block skips
    // the return and falls through to the error path with that ID. Example: if offerContentLayout
    // is present but offerIconImageView is not, id is R.id.offerIconImageView when the break runs.
    missingId: {
      id = R.id.klarnaWidget;
      // The result type is inferred from the variable, so a view with this ID but of another class
      // fails with ClassCastException rather than returning null.
      KlarnaLiteBannerWidget klarnaWidget = ViewBindings.findChildViewById(rootView, id);
      if (klarnaWidget == null) {
        break missingId;
      }

      id = R.id.offerContentLayout;
      LinearLayout offerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerContentLayout == null) {
        break missingId;
      }

      id = R.id.offerIconImageView;
      ImageView offerIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (offerIconImageView == null) {
        break missingId;
      }

      id = R.id.offerTextView;
      TextView offerTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTextView == null) {
        break missingId;
      }

      id = R.id.originalPriceTextView;
      TextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTextView == null) {
        break missingId;
      }

      id = R.id.stackableGwpOfferTextView;
      TextView stackableGwpOfferTextView = ViewBindings.findChildViewById(rootView, id);
      if (stackableGwpOfferTextView == null) {
        break missingId;
      }

      return new WidgetProductPricesBinding(rootView, klarnaWidget, offerContentLayout,
          offerIconImageView, offerTextView, originalPriceTextView, stackableGwpOfferTextView);
    }
    // getResourceName turns the numeric ID into a readable name for the message, for example
    // "com.evvania.android:id/offerTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
