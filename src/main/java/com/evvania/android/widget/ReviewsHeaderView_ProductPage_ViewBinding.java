/*
 * Binds ReviewsHeaderView_ProductPage's fields to views in its inflated layout and wires the
 * view-all button to onViewAllReviewsButtonClick through a debouncing click listener. Each lookup
 * fails if its id is missing or the view has another type. unbind clears every field and then
 * removes the button's click listener.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ReviewsHeaderView_ProductPage_ViewBinding implements Unbinder {
  private ReviewsHeaderView_ProductPage target;

  /**
   * Kept apart from the target's field so unbind can still reach the button after it has cleared
   * the target.
   */
  private View viewAllReviewsTopButton;

  @UiThread
  public ReviewsHeaderView_ProductPage_ViewBinding(ReviewsHeaderView_ProductPage target,
      View source) {
    this.target = target;

    View view;
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AMRatingBar.class);
    target.averageRatingTextView = Utils.findRequiredViewAsType(source, R.id.text_average, "field 'averageRatingTextView'", TextView.class);
    target.reviewsNumberTextView = Utils.findRequiredViewAsType(source, R.id.text_reviews_number, "field 'reviewsNumberTextView'", TextView.class);
    // The description names both the field and the click method, so a missing view is reported for
    // each.
    view = Utils.findRequiredView(source, R.id.button_view_all_reviews_top, "field 'viewAllReviewsTopButton' and method 'onViewAllReviewsButtonClick'");
    target.viewAllReviewsTopButton = view;
    viewAllReviewsTopButton = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllReviewsButtonClick();
      }
    });
    target.fitRatingTextView = Utils.findRequiredViewAsType(source, R.id.fit_rating, "field 'fitRatingTextView'", TextView.class);
    target.recommendationsAverageTextView = Utils.findRequiredViewAsType(source, R.id.text_recommendation_average, "field 'recommendationsAverageTextView'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_carousel, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewsHeaderView_ProductPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.averageRatingTextView = null;
    target.reviewsNumberTextView = null;
    target.viewAllReviewsTopButton = null;
    target.fitRatingTextView = null;
    target.recommendationsAverageTextView = null;
    target.viewPager = null;

    // Done after the fields are nulled, through this class's own reference, so the button no
    // longer calls into the detached header.
    viewAllReviewsTopButton.setOnClickListener(null);
    viewAllReviewsTopButton = null;
  }
}
