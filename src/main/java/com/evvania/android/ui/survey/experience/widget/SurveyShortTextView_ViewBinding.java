/*
 * Stores the short-text question's edit field into the widget on construction, and nulls it in
 * unbind, which throws if the bindings were already cleared.
 */
package com.evvania.android.ui.survey.experience.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class SurveyShortTextView_ViewBinding implements Unbinder {
  private SurveyShortTextView target;

  public SurveyShortTextView_ViewBinding(SurveyShortTextView target, View source) {
    this.target = target;

    // Throws if the layout lacks an edit_text view or if that view is not an EditText.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    SurveyShortTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
  }
}
