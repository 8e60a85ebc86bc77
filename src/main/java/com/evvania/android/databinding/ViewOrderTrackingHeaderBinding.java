/*
 * Binds an already inflated header whose root is a LinearLayout, exposing the shipping and
 * tracking-number labels and values. No inflate method exists, so the caller inflates the layout
 * and passes its root to bind. bind casts the root, finds the four text views in order and throws
 * naming the first one absent.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class ViewOrderTrackingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind fills both contentView and rootView from one cast, so changes
   * through either affect the same layout.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView orderShippingLabel;

  @NonNull
  public final TextView orderShippingTextView;

  @NonNull
  public final TextView trackingNumberLabel;

  @NonNull
  public final TextView trackingNumberTextView;

  private ViewOrderTrackingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView orderShippingLabel,
      @NonNull TextView orderShippingTextView, @NonNull TextView trackingNumberLabel,
      @NonNull TextView trackingNumberTextView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.orderShippingLabel = orderShippingLabel;
    this.orderShippingTextView = orderShippingTextView;
    this.trackingNumberLabel = trackingNumberLabel;
    this.trackingNumberTextView = trackingNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderTrackingHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with a ClassCastException, before any child
      // lookup can report a missing ID.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.orderShippingLabel;
      TextView orderShippingLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderShippingLabel == null) {
        break missingId;
      }

      id = R.id.orderShippingTextView;
      TextView orderShippingTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderShippingTextView == null) {
        break missingId;
      }

      id = R.id.trackingNumberLabel;
      TextView trackingNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberLabel == null) {
        break missingId;
      }

      id = R.id.trackingNumberTextView;
      TextView trackingNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberTextView == null) {
        break missingId;
      }

      return new ViewOrderTrackingHeaderBinding((LinearLayout) rootView, contentView,
          orderShippingLabel, orderShippingTextView, trackingNumberLabel, trackingNumberTextView);
    }
    // Only reachable via break. For instance, a header without the tracking value yields a message
    // ending in id/trackingNumberTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
