/*
 * Connects a ReviewCell's nine view fields to children of source by id, checking each one's type,
 * and clears them in unbind(). The constructor fails if any id is missing or of the wrong class.
 * unbind() may run only once: it nulls target first, so a second call throws.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ReviewCell_ViewBinding implements Unbinder {
  private ReviewCell target;

  public ReviewCell_ViewBinding(ReviewCell target, View source) {
    this.target = target;

    target.profileUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_profile_user, "field 'profileUserLabel'", TextView.class);
    target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.tv_review_nickname, "field 'nicknameTextView'", TextView.class);
    target.reviewTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_review_title, "field 'reviewTitleTextView'", TextView.class);
    target.reviewMessageTextView = Utils.findRequiredViewAsType(source, R.id.tv_review_message, "field 'reviewMessageTextView'", TextView.class);
    target.reviewDateTextView = Utils.findRequiredViewAsType(source, R.id.tv_review_date, "field 'reviewDateTextView'", TextView.class);
    target.reviewRatingBar = Utils.findRequiredViewAsType(source, R.id.review_rating_bar, "field 'reviewRatingBar'", AMRatingBar.class);
    target.fitRatingLabel = Utils.findRequiredViewAsType(source, R.id.fit_rating_label, "field 'fitRatingLabel'", TextView.class);
    // The field takes the view with id fit_rating_bar, which ReviewCell re-anchors below other
    // rows at runtime.
    target.fitRatingView = Utils.findRequiredViewAsType(source, R.id.fit_rating_bar, "field 'fitRatingView'", FitRatingView.class);
    target.recommendLabel = Utils.findRequiredViewAsType(source, R.id.tv_recommend_label, "field 'recommendLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind() fail the check above instead of
    // touching a released cell.
    this.target = null;

    target.profileUserLabel = null;
    target.nicknameTextView = null;
    target.reviewTitleTextView = null;
    target.reviewMessageTextView = null;
    target.reviewDateTextView = null;
    target.reviewRatingBar = null;
    target.fitRatingLabel = null;
    target.fitRatingView = null;
    target.recommendLabel = null;
  }
}
