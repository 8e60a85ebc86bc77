/*
 * Binds the delivery-info layout: an estimated-delivery headline and text, a delay status text, a
 * track-delivery button, and a confirm-delivery button along with its own section container.
 * inflate adds the views into the parent it is given and binds against that parent. bind checks
 * the six IDs in order and returns a binding only when each view is found; the first one that is
 * absent is named in the thrown exception.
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
import com.evvania.android.widget.MaterialButton;

public final class WidgetEliteDashboardDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton confirmDeliveryButton;

  /**
   * Both this container and confirmDeliveryButton are required, so a layout that omits either one
   * makes bind throw.
   */
  @NonNull
  public final LinearLayout confirmDeliverySection;

  @NonNull
  public final TextView delayStatusTextView;

  @NonNull
  public final TextView estimatedDeliveryHeadlineTextView;

  /**
   * Shares its ID name with a field in the checkout header binding; each binding searches only
   * under its own root, so the two resolve separately unless both layouts are inflated into the
   * same parent.
   */
  @NonNull
  public final TextView estimatedDeliveryTextView;

  @NonNull
  public final MaterialButton trackDeliveryButton;

  private WidgetEliteDashboardDeliveryInfoBinding(@NonNull View rootView,
      @NonNull MaterialButton confirmDeliveryButton,
      @NonNull LinearLayout confirmDeliverySection, @NonNull TextView delayStatusTextView,
      @NonNull TextView estimatedDeliveryHeadlineTextView,
      @NonNull TextView estimatedDeliveryTextView, @NonNull MaterialButton trackDeliveryButton) {
    this.rootView = rootView;
    this.confirmDeliveryButton = confirmDeliveryButton;
    this.confirmDeliverySection = confirmDeliverySection;
    this.delayStatusTextView = delayStatusTextView;
    this.estimatedDeliveryHeadlineTextView = estimatedDeliveryHeadlineTextView;
    this.estimatedDeliveryTextView = estimatedDeliveryTextView;
    this.trackDeliveryButton = trackDeliveryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEliteDashboardDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, because @NonNull does not stop a Java caller from passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent rather than returning a separate root, which is why
    // bind receives parent.
    inflater.inflate(R.layout.widget_elite_dashboard_delivery_info, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetEliteDashboardDeliveryInfoBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved so the error path can name it after a break.
    int id;
    missingId: {
      // First lookup, so when several required views are missing the message names
      // confirmDeliveryButton before any of the others.
      id = R.id.confirmDeliveryButton;
      MaterialButton confirmDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmDeliveryButton == null) {
        break missingId;
      }

      id = R.id.confirmDeliverySection;
      LinearLayout confirmDeliverySection = ViewBindings.findChildViewById(rootView, id);
      if (confirmDeliverySection == null) {
        break missingId;
      }

      id = R.id.delayStatusTextView;
      TextView delayStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (delayStatusTextView == null) {
        break missingId;
      }

      id = R.id.estimatedDeliveryHeadlineTextView;
      TextView estimatedDeliveryHeadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDeliveryHeadlineTextView == null) {
        break missingId;
      }

      id = R.id.estimatedDeliveryTextView;
      TextView estimatedDeliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDeliveryTextView == null) {
        break missingId;
      }

      id = R.id.trackDeliveryButton;
      MaterialButton trackDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (trackDeliveryButton == null) {
        break missingId;
      }

      // Every argument here has been checked non-null by the lookups above.
      return new WidgetEliteDashboardDeliveryInfoBinding(rootView, confirmDeliveryButton,
          confirmDeliverySection, delayStatusTextView, estimatedDeliveryHeadlineTextView,
          estimatedDeliveryTextView, trackDeliveryButton);
    }
    // Same error path as the other lookups: id names the missing view, and getResourceName makes
    // it human-readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
