/*
 * Fills a SurveyMultipleChoiceView's answer container, radio group and text field from views under
 * a source view. It clears them again in unbind, which throws if called a second time.
 */
package com.evvania.android.ui.survey.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class SurveyMultipleChoiceView_ViewBinding implements Unbinder {
  private SurveyMultipleChoiceView target;

  public SurveyMultipleChoiceView_ViewBinding(SurveyMultipleChoiceView target, View source) {
    this.target = target;

    // Each view is required, and a missing or mistyped one fails the bind with a message naming
    // the field.
    target.answersContainer = Utils.findRequiredViewAsType(source, R.id.answers_container, "field 'answersContainer'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    SurveyMultipleChoiceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check instead of
    // running twice.
    this.target = null;

    target.answersContainer = null;
    target.radioGroup = null;
    target.editText = null;
  }
}
