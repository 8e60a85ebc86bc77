/*
 * Fills the rating text view and rating bar of a ReviewPage1Widget from a source view, and clears
 * both on unbind. The constructor must have run before unbind, and unbind works only once.
 */
package com.evvania.android.ui.product.review.write;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ReviewPage1Widget_ViewBinding implements Unbinder {
  private ReviewPage1Widget target;

  public ReviewPage1Widget_ViewBinding(ReviewPage1Widget target, View source) {
    this.target = target;

    target.ratingTextView = Utils.findRequiredViewAsType(source, R.id.ratingTextView, "field 'ratingTextView'", TextView.class);
    target.productRatingBar = Utils.findRequiredViewAsType(source, R.id.productRatingBar, "field 'productRatingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    ReviewPage1Widget target = this.target;
    // Clearing target first makes any later unbind fail fast with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingTextView = null;
    target.productRatingBar = null;
  }
}
