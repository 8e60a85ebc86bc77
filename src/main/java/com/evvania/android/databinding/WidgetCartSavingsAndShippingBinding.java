/*
 * Binds a cart savings and shipping widget whose root is a FrameLayout. bind looks up three
 * required children by resource ID and passes them, with the root, to the private constructor, and
 * getRoot returns that root. The root also serves as contentLayout, so both fields hold the same
 * object.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.base.tag.TagWidget;

public final class WidgetCartSavingsAndShippingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TagWidget highlightTagWidget;

  @NonNull
  public final TextView savingsTextView;

  @NonNull
  public final TextView shippingTextView;

  private WidgetCartSavingsAndShippingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull TagWidget highlightTagWidget,
      @NonNull TextView savingsTextView, @NonNull TextView shippingTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.highlightTagWidget = highlightTagWidget;
    this.savingsTextView = savingsTextView;
    this.shippingTextView = shippingTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartSavingsAndShippingBinding bind(@NonNull View rootView) {
    // The root itself serves as contentLayout, so a root that is not a FrameLayout fails here with
    // ClassCastException before any child lookup.
    FrameLayout contentLayout = (FrameLayout) rootView;

    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id naming the first
    // missing child; if savingsTextView is absent, shippingTextView is never searched.
    missingId: {
      id = R.id.highlightTagWidget;
      TagWidget highlightTagWidget = ViewBindings.findChildViewById(rootView, id);
      if (highlightTagWidget == null) {
        break missingId;
      }

      id = R.id.savingsTextView;
      TextView savingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (savingsTextView == null) {
        break missingId;
      }

      id = R.id.shippingTextView;
      TextView shippingTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingTextView == null) {
        break missingId;
      }

      return new WidgetCartSavingsAndShippingBinding((FrameLayout) rootView, contentLayout,
          highlightTagWidget, savingsTextView, shippingTextView);
    }
    // Turns the stored numeric ID into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
