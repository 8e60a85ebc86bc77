/*
 * Fills a ReviewPage2Widget's recommendation radio group and its yes and no radio buttons from a
 * source view, and clears all three on unbind. It binds no click handlers, so unbind only nulls
 * fields, and it throws if called twice.
 */
package com.evvania.android.ui.product.review.write;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ReviewPage2Widget_ViewBinding implements Unbinder {
  private ReviewPage2Widget target;

  public ReviewPage2Widget_ViewBinding(ReviewPage2Widget target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view is not of
    // the requested type, so a layout change shows up at bind time.
    target.recommendationRadioGroup = Utils.findRequiredViewAsType(source, R.id.recommendationRadioGroup, "field 'recommendationRadioGroup'", RadioGroup.class);
    target.yesRadioButton = Utils.findRequiredViewAsType(source, R.id.yesRadioButton, "field 'yesRadioButton'", RadioButton.class);
    target.noRadioButton = Utils.findRequiredViewAsType(source, R.id.noRadioButton, "field 'noRadioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ReviewPage2Widget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendationRadioGroup = null;
    target.yesRadioButton = null;
    target.noRadioButton = null;
  }
}
