/*
 * Connects a SurveyActivity's fields and click handlers to views found under a source view, and
 * removes that wiring again in unbind. The submit button fills submitButton and calls submitSurvey
 * when clicked, while the dismiss and close buttons both call dismiss. Each clickable view is kept
 * in a field so that unbind can detach its listener. unbind works once and throws on a second
 * call.
 */
package com.evvania.android.ui.survey;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.survey.widget.SurveyView;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.AnimatedProgressBar;

public class SurveyActivity_ViewBinding implements Unbinder {
  private SurveyActivity target;

  private View view2131362627;

  private View view2131362057;

  private View view2131361960;

  public SurveyActivity_ViewBinding(final SurveyActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when a view is absent or of the wrong type, and the quoted text names
    // the field or method that asked for it.
    target.surveyView = Utils.findRequiredViewAsType(source, R.id.survey_view, "field 'surveyView'", SurveyView.class);
    target.surveyConfirmationView = Utils.findRequiredView(source, R.id.survey_confirmation_view, "field 'surveyConfirmationView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", AnimatedProgressBar.class);
    // One lookup serves both the submitButton field and the submitSurvey click handler.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'submitSurvey'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", ActionButton.class);
    view2131362627 = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSurvey();
      }
    });
    view = Utils.findRequiredView(source, R.id.dismiss_button, "method 'dismiss'");
    view2131362057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'dismiss'");
    view2131361960 = view;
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
    // Clearing target before the fields makes a second unbind fail at the check above instead of
    // running again.
    this.target = null;

    target.surveyView = null;
    target.surveyConfirmationView = null;
    target.progressBar = null;
    target.submitButton = null;

    // Listeners are removed from the stored views so that later taps no longer call into the
    // activity.
    view2131362627.setOnClickListener(null);
    view2131362627 = null;
    view2131362057.setOnClickListener(null);
    view2131362057 = null;
    view2131361960.setOnClickListener(null);
    view2131361960 = null;
  }
}
