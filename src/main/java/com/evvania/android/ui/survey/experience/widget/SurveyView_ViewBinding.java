/*
 * Binds the survey form's question container and its question views into the SurveyView fields.
 * Each lookup fails at once if its id is absent or the view is not of the expected class. unbind
 * clears all seven fields together and refuses a second call.
 */
package com.evvania.android.ui.survey.experience.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class SurveyView_ViewBinding implements Unbinder {
  private SurveyView target;

  public SurveyView_ViewBinding(SurveyView target, View source) {
    this.target = target;

    target.questionsContainer = Utils.findRequiredViewAsType(source, R.id.questions_container, "field 'questionsContainer'", LinearLayout.class);
    // Each question view is checked only as a SurveyFieldView, so the layout may use any subclass
    // of it for a given question.
    target.question1View = Utils.findRequiredViewAsType(source, R.id.question_1_view, "field 'question1View'", SurveyFieldView.class);
    target.question2View = Utils.findRequiredViewAsType(source, R.id.question_2_view, "field 'question2View'", SurveyFieldView.class);
    target.question3View = Utils.findRequiredViewAsType(source, R.id.question_3_view, "field 'question3View'", SurveyFieldView.class);
    // Both question 4 variants are required, so the layout must contain both views at once;
    // choosing between them is left to SurveyView.
    target.question4View_happyCustomer = Utils.findRequiredViewAsType(source, R.id.question_4_view_happy_customer, "field 'question4View_happyCustomer'", SurveyFieldView.class);
    target.question4View_unhappyCustomer = Utils.findRequiredViewAsType(source, R.id.question_4_view_unhappy_customer, "field 'question4View_unhappyCustomer'", SurveyFieldView.class);
    target.question5View = Utils.findRequiredViewAsType(source, R.id.question_5_view, "field 'question5View'", SurveyFieldView.class);
  }

  @Override
  public void unbind() {
    SurveyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionsContainer = null;
    target.question1View = null;
    target.question2View = null;
    target.question3View = null;
    target.question4View_happyCustomer = null;
    target.question4View_unhappyCustomer = null;
    target.question5View = null;
  }
}
