/*
 * Binds the prompt view's five fields to views inside the given source, and routes taps on the
 * negative button to onTryLaterButtonClicked. The negative button view is also held here so unbind
 * can remove its listener. The positive button gets no listener from this class. unbind nulls the
 * fields and throws on a second call.
 */
package com.evvania.android.ui.survey.experience.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;

public class SurveyPromptView_ViewBinding implements Unbinder {
  private SurveyPromptView target;

  private View view7f0a024b;

  public SurveyPromptView_ViewBinding(final SurveyPromptView target, View source) {
    this.target = target;

    View view;
    target.promptContainer = Utils.findRequiredView(source, R.id.prompt_container, "field 'promptContainer'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
    // This single lookup serves both the field and the method, so a missing view fails once with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.negative_button, "field 'negativeButton' and method 'onTryLaterButtonClicked'");
    target.negativeButton = Utils.castView(view, R.id.negative_button, "field 'negativeButton'", Button.class);
    view7f0a024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryLaterButtonClicked();
      }
    });
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'positiveButton'", ActionButton.class);
  }

  @Override
  public void unbind() {
    SurveyPromptView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promptContainer = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.negativeButton = null;
    target.positiveButton = null;

    // Clearing the listener drops the view's hold on target through the anonymous class.
    view7f0a024b.setOnClickListener(null);
    view7f0a024b = null;
  }
}
