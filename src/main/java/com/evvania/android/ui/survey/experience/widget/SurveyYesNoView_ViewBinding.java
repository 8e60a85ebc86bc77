/*
 * Puts the yes/no question's radio group into the widget's field and clears it in unbind, which
 * throws on a second call.
 */
package com.evvania.android.ui.survey.experience.widget;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class SurveyYesNoView_ViewBinding implements Unbinder {
  private SurveyYesNoView target;

  public SurveyYesNoView_ViewBinding(SurveyYesNoView target, View source) {
    this.target = target;

    // The id is the same as the multiple-choice widget's, but lookups search only under source, so
    // each widget finds its own group.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.answers_radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SurveyYesNoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
  }
}
