/*
 * Fills SurveyView's container and six question fields from the inflated layout by id, and nulls
 * them on unbind, which may run only once.
 */
package com.evvania.android.ui.survey.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class SurveyView_ViewBinding implements Unbinder {
  private SurveyView target;

  public SurveyView_ViewBinding(SurveyView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, so all
    // six question ids must be SurveyFieldView subclasses.
    target.questionsContainer = Utils.findRequiredViewAsType(source, R.id.questionsContainer, "field 'questionsContainer'", LinearLayout.class);
    target.question1View = Utils.findRequiredViewAsType(source, R.id.questionView_1, "field 'question1View'", SurveyFieldView.class);
    target.question2View = Utils.findRequiredViewAsType(source, R.id.questionView_2, "field 'question2View'", SurveyFieldView.class);
    target.question3View = Utils.findRequiredViewAsType(source, R.id.questionView_3, "field 'question3View'", SurveyFieldView.class);
    target.question4View_happyCustomer = Utils.findRequiredViewAsType(source, R.id.questionView_4_happyCustomer, "field 'question4View_happyCustomer'", SurveyFieldView.class);
    target.question4View_unhappyCustomer = Utils.findRequiredViewAsType(source, R.id.questionView_4_unhappyCustomer, "field 'question4View_unhappyCustomer'", SurveyFieldView.class);
    target.question5View = Utils.findRequiredViewAsType(source, R.id.questionView_5, "field 'question5View'", SurveyFieldView.class);
  }

  @Override
  public void unbind() {
    SurveyView target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, SurveyView methods that touch these fields throw NullPointerException.
    target.questionsContainer = null;
    target.question1View = null;
    target.question2View = null;
    target.question3View = null;
    target.question4View_happyCustomer = null;
    target.question4View_unhappyCustomer = null;
    target.question5View = null;
  }
}
