/*
 * Binds the three views of the first review step: a product rating bar and two text views. Callers
 * then reach them as fields. inflate adds the step's layout into the given parent and then binds
 * against that parent, so the parent becomes the root. bind can also be used on its own with any
 * view whose subtree already contains the three ids.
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
import com.evvania.android.widget.AMRatingBar;

import java.util.Objects;

public final class WidgetReviewPage1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AMRatingBar productRatingBar;

  @NonNull
  public final TextView rateProductTextView;

  @NonNull
  public final TextView ratingTextView;

  private WidgetReviewPage1Binding(@NonNull View rootView,
      @NonNull AMRatingBar productRatingBar, @NonNull TextView rateProductTextView,
      @NonNull TextView ratingTextView) {
    this.rootView = rootView;
    this.productRatingBar = productRatingBar;
    this.rateProductTextView = rateProductTextView;
    this.ratingTextView = ratingTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetReviewPage1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and then searched for
    // inside it. A null parent fails here with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_review_page1, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetReviewPage1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first id that is not found ends the block and is reported by the exception below.
    // ratingTextView is checked last, so it is named only when the other two views are present.
    missingId: {
      id = R.id.productRatingBar;
      AMRatingBar productRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (productRatingBar == null) {
        break missingId;
      }

      id = R.id.rateProductTextView;
      TextView rateProductTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateProductTextView == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      return new WidgetReviewPage1Binding(rootView, productRatingBar, rateProductTextView,
          ratingTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
