/*
 * Fills a SurveyOpinionScaleView's radio group and three caption views from views under a source
 * view, and clears them again in unbind.
 */
package com.evvania.android.ui.survey.widget;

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

    // Each view is required, and a missing or mistyped one fails the bind with a message naming
    // the field.
    target.optionsRadioGroup = Utils.findRequiredViewAsType(source, R.id.options_radio_group, "field 'optionsRadioGroup'", RadioGroup.class);
    target.leftTextView = Utils.findRequiredViewAsType(source, R.id.left_text_view, "field 'leftTextView'", TextView.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.right_text_view, "field 'rightTextView'", TextView.class);
    target.centerTextView = Utils.findRequiredViewAsType(source, R.id.center_text_view, "field 'centerTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyOpinionScaleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbinding twice throws, because target is cleared before the fields are.
    this.target = null;

    target.optionsRadioGroup = null;
    target.leftTextView = null;
    target.rightTextView = null;
    target.centerTextView = null;
  }
}
