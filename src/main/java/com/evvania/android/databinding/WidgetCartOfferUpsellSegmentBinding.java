/*
 * Binds one segment of the upsell progress display: a label text and a SimpleProgressBar. inflate
 * attaches the segment's views to the given parent and binds against that parent. If one parent
 * received several segments, lookups would keep returning the first segment's children.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.SimpleProgressBar;

public final class WidgetCartOfferUpsellSegmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final SimpleProgressBar progressBar;

  private WidgetCartOfferUpsellSegmentBinding(@NonNull View rootView,
      @NonNull TextView labelTextView, @NonNull SimpleProgressBar progressBar) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartOfferUpsellSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_cart_offer_upsell_segment, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCartOfferUpsellSegmentBinding bind(@NonNull View rootView) {
    // Only two lookups run, label then progress bar; the first that returns null decides the id
    // named in the exception.
    int id;
    missingId: {
      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // SimpleProgressBar is an app class, so a view with this id of any other type throws
      // ClassCastException here.
      SimpleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new WidgetCartOfferUpsellSegmentBinding(rootView, labelTextView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
