/*
 * Binds a small banner layout with an info text and a learn-more text to typed fields. inflate
 * attaches the layout to parent and binds parent as the root. bind looks up the two text views in
 * order and throws on the first one missing, so an instance never holds a null view.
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

public final class WidgetKlarnaLiteBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView klarnaInfoTextView;

  @NonNull
  public final TextView learnMoreTextView;

  private WidgetKlarnaLiteBannerBinding(@NonNull View rootView,
      @NonNull TextView klarnaInfoTextView, @NonNull TextView learnMoreTextView) {
    this.rootView = rootView;
    this.klarnaInfoTextView = klarnaInfoTextView;
    this.learnMoreTextView = learnMoreTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetKlarnaLiteBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here is what lets bind find the two text views under parent in the next step.
    inflater.inflate(R.layout.widget_klarna_lite_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetKlarnaLiteBannerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; if klarnaInfoTextView is found but learnMoreTextView is not,
    // the message names learnMoreTextView's resource.
    int id;
    missingId: {
      id = R.id.klarnaInfoTextView;
      TextView klarnaInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (klarnaInfoTextView == null) {
        break missingId;
      }

      id = R.id.learnMoreTextView;
      TextView learnMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTextView == null) {
        break missingId;
      }

      return new WidgetKlarnaLiteBannerBinding(rootView, klarnaInfoTextView, learnMoreTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
