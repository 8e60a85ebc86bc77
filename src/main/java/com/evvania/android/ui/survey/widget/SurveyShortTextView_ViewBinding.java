/*
 * Binds SurveyShortTextView's editText from the layout by id and nulls it on unbind, which throws
 * if called a second time.
 */
package com.evvania.android.ui.survey.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class SurveyShortTextView_ViewBinding implements Unbinder {
  private SurveyShortTextView target;

  public SurveyShortTextView_ViewBinding(SurveyShortTextView target, View source) {
    this.target = target;

    // Throws if source has no EditText with this id.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    SurveyShortTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
  }
}
