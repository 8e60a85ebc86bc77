/*
 * Binds SurveyYesNoView's radioGroup from the layout by id and nulls it on unbind; a second unbind
 * throws IllegalStateException.
 */
package com.evvania.android.ui.survey.widget;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class SurveyYesNoView_ViewBinding implements Unbinder {
  private SurveyYesNoView target;

  public SurveyYesNoView_ViewBinding(SurveyYesNoView target, View source) {
    this.target = target;

    // Throws if source lacks a RadioGroup with this id.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SurveyYesNoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
  }
}
