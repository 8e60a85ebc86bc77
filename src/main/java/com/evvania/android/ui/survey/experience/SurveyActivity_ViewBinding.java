/*
 * Wires the survey activity to its layout. Four views go into activity fields, and three buttons
 * get click listeners that call the activity's submitSurvey or dismiss. Each button view is also
 * kept in a field here so that unbind can detach its listener. unbind nulls the activity fields,
 * removes the listeners and may run only once.
 */
package com.evvania.android.ui.survey.experience;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.survey.experience.widget.SurveyView;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.AnimatedProgressBar;

public class SurveyActivity_ViewBinding implements Unbinder {
  private SurveyActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the next two fields do the same for
   * their buttons.
   */
  private View view7f0a03a5;

  private View view7f0a0138;

  private View view7f0a00d1;

  public SurveyActivity_ViewBinding(final SurveyActivity target, View source) {
    this.target = target;

    View view;
    target.surveyView = Utils.findRequiredViewAsType(source, R.id.survey_view, "field 'surveyView'", SurveyView.class);
    target.surveyConfirmationView = Utils.findRequiredView(source, R.id.survey_confirmation_layout, "field 'surveyConfirmationView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", AnimatedProgressBar.class);
    // One lookup serves both the submitButton field and its click handler, so the view is found
    // once as a plain View and then cast.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'submitSurvey'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", ActionButton.class);
    view7f0a03a5 = view;
    // The debouncing listener ignores further clicks until a posted re-enable runs, so a quick
    // double tap calls submitSurvey once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSurvey();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'dismiss'");
    view7f0a0138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
    // Both close buttons end in dismiss, but each needs its own listener and its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.complete_close_button, "method 'dismiss'");
    view7f0a00d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    SurveyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surveyView = null;
    target.surveyConfirmationView = null;
    target.progressBar = null;
    target.submitButton = null;

    // The listeners reach the activity through target, so they are removed to stop the views from
    // holding it.
    view7f0a03a5.setOnClickListener(null);
    view7f0a03a5 = null;
    view7f0a0138.setOnClickListener(null);
    view7f0a0138 = null;
    view7f0a00d1.setOnClickListener(null);
    view7f0a00d1 = null;
  }
}
