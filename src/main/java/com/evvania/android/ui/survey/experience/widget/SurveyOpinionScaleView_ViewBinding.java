/*
 * Fills the opinion scale widget's radio group and its left, right and center labels from the
 * given view. It fails at once if any of them is absent or has another class. unbind clears the
 * same four fields and may be called only once.
 */
package com.evvania.android.ui.survey.experience.widget;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class SurveyOpinionScaleView_ViewBinding implements Unbinder {
  private SurveyOpinionScaleView target;

  public SurveyOpinionScaleView_ViewBinding(SurveyOpinionScaleView target, View source) {
    this.target = target;

    target.optionsRadioGroup = Utils.findRequiredViewAsType(source, R.id.options_radio_group, "field 'optionsRadioGroup'", RadioGroup.class);
    target.leftTextView = Utils.findRequiredViewAsType(source, R.id.left_text_view, "field 'leftTextView'", TextView.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.right_text_view, "field 'rightTextView'", TextView.class);
    target.centerTextView = Utils.findRequiredViewAsType(source, R.id.center_text_view, "field 'centerTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyOpinionScaleView target = this.target;
    // Reading target into a local first lets the check and the clearing below work on one
    // reference after the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionsRadioGroup = null;
    target.leftTextView = null;
    target.rightTextView = null;
    target.centerTextView = null;
  }
}
