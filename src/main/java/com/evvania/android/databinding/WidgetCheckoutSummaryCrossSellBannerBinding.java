/*
 * Binds the checkout cross-sell banner, rooted in a FrameLayout, to typed fields: an accessories
 * layout, three aspect-ratio image views, a card view, and call-to-action, title and subtitle
 * texts. Only bind is provided; it looks up eight child ids in order, uses the root itself as
 * contentLayout, and throws naming the first id it cannot find. The class holds references only
 * and does not alter the views.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.google.android.material.card.MaterialCardView;

public final class WidgetCheckoutSummaryCrossSellBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bundleAccessoriesContentLayout;

  /**
   * The three image fields are looked up in order 1, 2, 3, so when more than one is missing the
   * lowest-numbered id is reported.
   */
  @NonNull
  public final AspectRatioImageView bundleImageView1;

  @NonNull
  public final AspectRatioImageView bundleImageView2;

  @NonNull
  public final AspectRatioImageView bundleImageView3;

  /**
   * Typed as MaterialCardView, while bundleAccessoriesContentLayout is a LinearLayout; each view
   * in the layout must match its field's class for the cast in bind to pass.
   */
  @NonNull
  public final MaterialCardView bundlePantiesContentLayout;

  @NonNull
  public final TextView callToActionTextView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetCheckoutSummaryCrossSellBannerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bundleAccessoriesContentLayout,
      @NonNull AspectRatioImageView bundleImageView1, @NonNull AspectRatioImageView bundleImageView2,
      @NonNull AspectRatioImageView bundleImageView3,
      @NonNull MaterialCardView bundlePantiesContentLayout, @NonNull TextView callToActionTextView,
      @NonNull FrameLayout contentLayout, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bundleAccessoriesContentLayout = bundleAccessoriesContentLayout;
    this.bundleImageView1 = bundleImageView1;
    this.bundleImageView2 = bundleImageView2;
    this.bundleImageView3 = bundleImageView3;
    this.bundlePantiesContentLayout = bundlePantiesContentLayout;
    this.callToActionTextView = callToActionTextView;
    this.contentLayout = contentLayout;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCheckoutSummaryCrossSellBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bundleAccessoriesContentLayout;
      LinearLayout bundleAccessoriesContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bundleAccessoriesContentLayout == null) {
        break missingId;
      }

      id = R.id.bundleImageView1;
      AspectRatioImageView bundleImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (bundleImageView1 == null) {
        break missingId;
      }

      id = R.id.bundleImageView2;
      AspectRatioImageView bundleImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (bundleImageView2 == null) {
        break missingId;
      }

      id = R.id.bundleImageView3;
      AspectRatioImageView bundleImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (bundleImageView3 == null) {
        break missingId;
      }

      id = R.id.bundlePantiesContentLayout;
      MaterialCardView bundlePantiesContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bundlePantiesContentLayout == null) {
        break missingId;
      }

      id = R.id.callToActionTextView;
      TextView callToActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionTextView == null) {
        break missingId;
      }

      // contentLayout is not searched for: the root is cast directly, so a root of another class
      // throws ClassCastException here, after the first six lookups have passed.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All eight children were found, so the constructor gets non-null views; argument order must
      // follow the parameter list, since several parameters share TextView or AspectRatioImageView
      // types and a swap would still compile.
      return new WidgetCheckoutSummaryCrossSellBannerBinding((FrameLayout) rootView,
          bundleAccessoriesContentLayout, bundleImageView1, bundleImageView2, bundleImageView3,
          bundlePantiesContentLayout, callToActionTextView, contentLayout, subtitleTextView,
          titleTextView);
    }
    // If, say, bundleImageView2 and titleTextView are both missing, the break leaves id at
    // R.id.bundleImageView2, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
