/*
 * Gives typed access to the checkmark image and flexbox content area of the offer progress layout.
 * inflate adds the layout's views directly under the given parent and then binds that parent as
 * the root. bind needs both children and reports the first one absent by name.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.flexbox.FlexboxLayout;

public final class WidgetOfferProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView animatedCheckmarkView;

  @NonNull
  public final FlexboxLayout progressContentLayout;

  private WidgetOfferProgressBinding(@NonNull View rootView,
      @NonNull ImageView animatedCheckmarkView, @NonNull FlexboxLayout progressContentLayout) {
    this.rootView = rootView;
    this.animatedCheckmarkView = animatedCheckmarkView;
    this.progressContentLayout = progressContentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOfferProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, because the annotation does not prevent a null argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the caller's parent, not a new view, ends up
    // as the root.
    inflater.inflate(R.layout.widget_offer_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetOfferProgressBinding bind(@NonNull View rootView) {
    int id;
    // The checkmark is looked up first; if both children are missing, the error names only the
    // checkmark.
    missingId: {
      id = R.id.animatedCheckmarkView;
      ImageView animatedCheckmarkView = ViewBindings.findChildViewById(rootView, id);
      if (animatedCheckmarkView == null) {
        break missingId;
      }

      id = R.id.progressContentLayout;
      FlexboxLayout progressContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressContentLayout == null) {
        break missingId;
      }

      return new WidgetOfferProgressBinding(rootView, animatedCheckmarkView,
          progressContentLayout);
    }
    // Turns the failing id into its resource name for the message, for example
    // package:id/progressContentLayout when only the flexbox child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
