/*
 * Looks up the multiple-choice question's answers container, radio group and text field under the
 * given view, and stores them in the widget's fields. unbind nulls them and throws if called a
 * second time.
 */
package com.evvania.android.ui.survey.experience.widget;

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

    target.answersContainer = Utils.findRequiredViewAsType(source, R.id.answers_container, "field 'answersContainer'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.answers_radio_group, "field 'radioGroup'", RadioGroup.class);
    // The text field is required too, so every layout bound here must contain an edit_text view or
    // the constructor throws.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    SurveyMultipleChoiceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answersContainer = null;
    target.radioGroup = null;
    target.editText = null;
  }
}
