/*
 * Holds the views of the offer upsell layout: a button for adding products, a details layout, a
 * progress container, and title and subtitle texts. inflate adds the layout to a parent and binds
 * against that parent, so every field refers to a descendant of a view the caller owns. bind alone
 * can be used on a hierarchy that was inflated elsewhere. Construction is all-or-nothing: the
 * private constructor is reached only after all five lookups succeed.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class WidgetCartOfferUpsellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton addProductsButton;

  @NonNull
  public final RelativeLayout offerDetailsLayout;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetCartOfferUpsellBinding(@NonNull View rootView,
      @NonNull MaterialButton addProductsButton, @NonNull RelativeLayout offerDetailsLayout,
      @NonNull LinearLayout progressContainer, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addProductsButton = addProductsButton;
    this.offerDetailsLayout = offerDetailsLayout;
    this.progressContainer = progressContainer;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartOfferUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Existing children of parent are kept, so inflating twice into one parent adds a second set
    // of views, and bind would match the first child in order that carries each id.
    inflater.inflate(R.layout.widget_cart_offer_upsell, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCartOfferUpsellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // MaterialButton here is the app's own class from com.evvania.android.widget, and the view
      // with this id must be of that class for the assignment to succeed.
      id = R.id.addProductsButton;
      MaterialButton addProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (addProductsButton == null) {
        break missingId;
      }

      id = R.id.offerDetailsLayout;
      RelativeLayout offerDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsLayout == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // Last of five lookups; the order addProductsButton, offerDetailsLayout, progressContainer,
      // subtitleTextView, titleTextView decides which absent id is reported.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetCartOfferUpsellBinding(rootView, addProductsButton, offerDetailsLayout,
          progressContainer, subtitleTextView, titleTextView);
    }
    // The exception type is NullPointerException even though the cause is an absent view, so
    // callers handling layout errors must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
