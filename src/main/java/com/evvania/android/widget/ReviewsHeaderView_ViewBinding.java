/*
 * Attaches the nine views of a ReviewsHeaderView by id with type checks, and detaches them in
 * unbind(). Construction throws if a required child is missing or mistyped, and unbind() allows
 * exactly one call. The star-row fields come from five separate ids, one per level.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ReviewsHeaderView_ViewBinding implements Unbinder {
  private ReviewsHeaderView target;

  public ReviewsHeaderView_ViewBinding(ReviewsHeaderView target, View source) {
    this.target = target;

    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AMRatingBar.class);
    target.averageRatingTextView = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'averageRatingTextView'", TextView.class);
    target.reviewsNumberTextView = Utils.findRequiredViewAsType(source, R.id.tv_total_reviews, "field 'reviewsNumberTextView'", TextView.class);
    // Each star row is a distinct ProductRatingsBarWidget; displayRatings uses all five.
    target.fiveStarReviews = Utils.findRequiredViewAsType(source, R.id.five_star_row, "field 'fiveStarReviews'", ProductRatingsBarWidget.class);
    target.fourStarReviews = Utils.findRequiredViewAsType(source, R.id.four_star_row, "field 'fourStarReviews'", ProductRatingsBarWidget.class);
    target.threeStarReviews = Utils.findRequiredViewAsType(source, R.id.three_star_row, "field 'threeStarReviews'", ProductRatingsBarWidget.class);
    target.twoStarReviews = Utils.findRequiredViewAsType(source, R.id.two_star_row, "field 'twoStarReviews'", ProductRatingsBarWidget.class);
    target.oneStarReviews = Utils.findRequiredViewAsType(source, R.id.one_star_row, "field 'oneStarReviews'", ProductRatingsBarWidget.class);
    target.productReviewsSummary = Utils.findRequiredViewAsType(source, R.id.product_reviews_summary, "field 'productReviewsSummary'", ProductReviewsSummary.class);
  }

  @Override
  public void unbind() {
    ReviewsHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind() throws instead of nulling the fields again.
    this.target = null;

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
