/*
 * Binds the recommendation text, fit rating widget and fit label of a ProductReviewsSummary by
 * resource id. unbind nulls all three fields. Calling unbind a second time throws, because the
 * first call clears the target.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ProductReviewsSummary_ViewBinding implements Unbinder {
  private ProductReviewsSummary target;

  public ProductReviewsSummary_ViewBinding(ProductReviewsSummary target, View source) {
    this.target = target;

    // Each typed lookup fails, naming the field, when the id is absent or its view has another
    // class.
    target.recommendationsPercentageTextView = Utils.findRequiredViewAsType(source, R.id.recommendationsPercentageTextView, "field 'recommendationsPercentageTextView'", TextView.class);
    target.fitRatingSummaryView = Utils.findRequiredViewAsType(source, R.id.fitRatingSummaryView, "field 'fitRatingSummaryView'", FitRatingWidget.class);
    target.fitRatingAverageLabel = Utils.findRequiredViewAsType(source, R.id.fitRatingAverageLabel, "field 'fitRatingAverageLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductReviewsSummary target = this.target;
    // Rejects an unbind on a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendationsPercentageTextView = null;
    target.fitRatingSummaryView = null;
    target.fitRatingAverageLabel = null;
  }
}
