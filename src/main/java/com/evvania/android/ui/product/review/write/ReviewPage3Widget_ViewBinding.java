/*
 * Fills a ReviewPage3Widget's fit radio group, fit rating view and the three size labels from a
 * source view, and nulls them all on unbind. No click handlers are bound here; unbind throws if
 * the bindings were already cleared.
 */
package com.evvania.android.ui.product.review.write;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.FitRatingView;

public class ReviewPage3Widget_ViewBinding implements Unbinder {
  private ReviewPage3Widget target;

  public ReviewPage3Widget_ViewBinding(ReviewPage3Widget target, View source) {
    this.target = target;

    target.fitRadioGroup = Utils.findRequiredViewAsType(source, R.id.fitRadioGroup, "field 'fitRadioGroup'", RadioGroup.class);
    // The view under this id must be a FitRatingView, the app's own widget, or the typed lookup
    // throws.
    target.fitRatingView = Utils.findRequiredViewAsType(source, R.id.fitRatingView, "field 'fitRatingView'", FitRatingView.class);
    target.runsSmallLabel = Utils.findRequiredViewAsType(source, R.id.runsSmallLabel, "field 'runsSmallLabel'", TextView.class);
    target.trueToSizeLabel = Utils.findRequiredViewAsType(source, R.id.trueToSizeLabel, "field 'trueToSizeLabel'", TextView.class);
    target.runsLargeLabel = Utils.findRequiredViewAsType(source, R.id.runsLargeLabel, "field 'runsLargeLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewPage3Widget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line target is null, so a repeated unbind reaches the check above and throws
    // instead of running again.
    this.target = null;

    target.fitRadioGroup = null;
    target.fitRatingView = null;
    target.runsSmallLabel = null;
    target.trueToSizeLabel = null;
    // Every field set in the constructor is nulled here, so the widget drops its references to the
    // five views.
    target.runsLargeLabel = null;
  }
}
