/*
 * Wires the bound fields of ReviewsHeaderView_ReviewsPage to views found under a source view and
 * clears them again on unbind. The constructor looks up each id and checks it against the field's
 * type; findRequiredViewAsType throws with the quoted field name when a view is missing or of
 * another type, so a layout lacking any of these ids breaks construction of the header. Each
 * instance can be unbound once.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ReviewsHeaderView_ReviewsPage_ViewBinding implements Unbinder {
  private ReviewsHeaderView_ReviewsPage target;

  /**
   * With ButterKnife.bind(this), source is the header view itself, so the ids are searched within
   * its own inflated children.
   */
  public ReviewsHeaderView_ReviewsPage_ViewBinding(ReviewsHeaderView_ReviewsPage target,
      View source) {
    this.target = target;

    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AMRatingBar.class);
    target.averageRatingTextView = Utils.findRequiredViewAsType(source, R.id.average_rating, "field 'averageRatingTextView'", TextView.class);
    target.reviewsNumberTextView = Utils.findRequiredViewAsType(source, R.id.reviews_number, "field 'reviewsNumberTextView'", TextView.class);
    target.fiveStarReviews = Utils.findRequiredViewAsType(source, R.id.rating_5_reviews, "field 'fiveStarReviews'", ProductRatingsBarWidget.class);
    target.fourStarReviews = Utils.findRequiredViewAsType(source, R.id.rating_4_reviews, "field 'fourStarReviews'", ProductRatingsBarWidget.class);
    target.threeStarReviews = Utils.findRequiredViewAsType(source, R.id.rating_3_reviews, "field 'threeStarReviews'", ProductRatingsBarWidget.class);
    target.twoStarReviews = Utils.findRequiredViewAsType(source, R.id.rating_2_reviews, "field 'twoStarReviews'", ProductRatingsBarWidget.class);
    target.oneStarReviews = Utils.findRequiredViewAsType(source, R.id.rating_1_reviews, "field 'oneStarReviews'", ProductRatingsBarWidget.class);
    target.productReviewsSummary = Utils.findRequiredViewAsType(source, R.id.product_reviews_summary, "field 'productReviewsSummary'", ProductReviewsSummary.class);
  }

  @Override
  public void unbind() {
    ReviewsHeaderView_ReviewsPage target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references the header held to its child views; calling
    // setDetails or setSummary after this would hit a NullPointerException.
    target.ratingBar = null;
    target.averageRatingTextView = null;
    target.reviewsNumberTextView = null;
    target.fiveStarReviews = null;
    target.fourStarReviews = null;
    target.threeStarReviews = null;
    target.twoStarReviews = null;
    target.oneStarReviews = null;
    target.productReviewsSummary = null;
  }
}
