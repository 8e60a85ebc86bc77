/*
 * Binds the order status layout's eight views (status, delivery and info text, summary text, two
 * aspect-ratio images, the content container and the progress view) into typed final fields.
 * inflate adds the layout into the supplied parent, and bind then looks each view up beneath that
 * parent in declaration order. If any ID is absent, bind throws a NullPointerException naming the
 * first missing one. A returned binding therefore always holds every view.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.order.proactive.StatusProgressView;
import com.evvania.android.widget.AMTextView;
import com.evvania.android.widget.AspectRatioImageView;

import java.util.Objects;

public final class ViewOrderStatusBinding implements ViewBinding {
  /**
   * The view bind searched. getRoot returns it unchanged, and after inflate it is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView additionalInfoTextView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView estimatedDeliveryTextView;

  @NonNull
  public final AspectRatioImageView imageView;

  /**
   * Has the same class as imageView but is found by its own ID, so the two fields always point at
   * separate views if the IDs differ.
   */
  @NonNull
  public final AspectRatioImageView multipleItemsBgImage;

  @NonNull
  public final TextView orderStatusTextView;

  @NonNull
  public final AMTextView orderSummaryTextView;

  @NonNull
  public final StatusProgressView statusProgressView;

  /**
   * Reached only from bind once all eight lookups have returned non-null.
   */
  private ViewOrderStatusBinding(@NonNull View rootView,
      @NonNull TextView additionalInfoTextView, @NonNull RelativeLayout contentLayout,
      @NonNull TextView estimatedDeliveryTextView, @NonNull AspectRatioImageView imageView,
      @NonNull AspectRatioImageView multipleItemsBgImage, @NonNull TextView orderStatusTextView,
      @NonNull AMTextView orderSummaryTextView,
      @NonNull StatusProgressView statusProgressView) {
    this.rootView = rootView;
    this.additionalInfoTextView = additionalInfoTextView;
    this.contentLayout = contentLayout;
    this.estimatedDeliveryTextView = estimatedDeliveryTextView;
    this.imageView = imageView;
    this.multipleItemsBgImage = multipleItemsBgImage;
    this.orderStatusTextView = orderStatusTextView;
    this.orderSummaryTextView = orderSummaryTextView;
    this.statusProgressView = statusProgressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because both the attach step and the lookups below depend on
    // it.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this two-argument call attaches the inflated views, which is why bind
    // receives parent rather than a returned view.
    inflater.inflate(R.layout.view_order_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that failed.
    missingId: {
      id = R.id.additionalInfoTextView;
      TextView additionalInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoTextView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.estimatedDeliveryTextView;
      TextView estimatedDeliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDeliveryTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.multipleItemsBgImage;
      AspectRatioImageView multipleItemsBgImage = ViewBindings.findChildViewById(rootView, id);
      if (multipleItemsBgImage == null) {
        break missingId;
      }

      id = R.id.orderStatusTextView;
      TextView orderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTextView == null) {
        break missingId;
      }

      id = R.id.orderSummaryTextView;
      AMTextView orderSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryTextView == null) {
        break missingId;
      }

      // Last lookup. If only this view were absent, the seven earlier lookups would still run
      // first and the message would name statusProgressView.
      id = R.id.statusProgressView;
      StatusProgressView statusProgressView = ViewBindings.findChildViewById(rootView, id);
      if (statusProgressView == null) {
        break missingId;
      }

      return new ViewOrderStatusBinding(rootView, additionalInfoTextView, contentLayout,
          estimatedDeliveryTextView, imageView, multipleItemsBgImage, orderStatusTextView,
          orderSummaryTextView, statusProgressView);
    }
    // Converts the failing ID to its resource name so the exception text identifies the view, for
    // example one ending in "id/orderStatusTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
