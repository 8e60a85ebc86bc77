/*
 * Binds a ReviewSectionWidget's rating bar and review-count text from a root view into the
 * widget's own fields, and unbind later clears them; each instance is meant to be unbound once.
 */
package com.evvania.android.ui.product.details.widget.review;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.AMRatingBar;

public class ReviewSectionWidget_ViewBinding implements Unbinder {
  private ReviewSectionWidget target;

  @UiThread
  public ReviewSectionWidget_ViewBinding(ReviewSectionWidget target, View source) {
    this.target = target;

    // The lookup is by id under source only, with a cast to the requested class; the quoted field
    // name just labels the error raised when the view is missing or of another type.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AMRatingBar.class);
    target.noOfReviewsTextView = Utils.findRequiredViewAsType(source, R.id.number_reviews_text, "field 'noOfReviewsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewSectionWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.noOfReviewsTextView = null;
  }
}
