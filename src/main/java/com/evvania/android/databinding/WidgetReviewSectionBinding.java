/*
 * Binds a compact review summary made of a rating bar and a text view for the number of reviews.
 * inflate attaches the summary layout to the given parent and binds against that parent. bind
 * finds both views by id and throws a NullPointerException that names whichever is missing first,
 * with the count text checked before the rating bar.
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

public final class WidgetReviewSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView noOfReviewsTextView;

  /**
   * This field is found with the same R.id.ratingBar constant as the review row binding's
   * ratingBar, and it has the same AMRatingBar type.
   */
  @NonNull
  public final AMRatingBar ratingBar;

  private WidgetReviewSectionBinding(@NonNull View rootView,
      @NonNull TextView noOfReviewsTextView, @NonNull AMRatingBar ratingBar) {
    this.rootView = rootView;
    this.noOfReviewsTextView = noOfReviewsTextView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetReviewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_review_section, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetReviewSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.noOfReviewsTextView;
      TextView noOfReviewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noOfReviewsTextView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AMRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new WidgetReviewSectionBinding(rootView, noOfReviewsTextView, ratingBar);
    }
    // getResourceName converts the failed id into its full resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
