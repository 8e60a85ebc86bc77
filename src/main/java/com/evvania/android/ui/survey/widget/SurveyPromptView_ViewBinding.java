/*
 * Connects SurveyPromptView's fields to views in the inflated layout and routes negativeButton
 * clicks to onTryLaterButtonClicked. unbind reverses both and may run only once.
 */
package com.evvania.android.ui.survey.widget;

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

  private View view2131362298;

  /**
   * Each lookup throws if the id is absent from source or the view has the wrong type, so the
   * layout must contain all five ids.
   */
  public SurveyPromptView_ViewBinding(final SurveyPromptView target, View source) {
    this.target = target;

    View view;
    target.promptContainer = Utils.findRequiredView(source, R.id.promptContainer, "field 'promptContainer'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.negativeButton, "field 'negativeButton' and method 'onTryLaterButtonClicked'");
    target.negativeButton = Utils.castView(view, R.id.negativeButton, "field 'negativeButton'", Button.class);
    // Kept so unbind can detach the click listener installed below.
    view2131362298 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onTryLaterButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryLaterButtonClicked();
      }
    });
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positiveButton, "field 'positiveButton'", ActionButton.class);
  }

  @Override
  public void unbind() {
    SurveyPromptView target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promptContainer = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.negativeButton = null;
    target.positiveButton = null;

    // Removing the listener stops clicks from reaching a target whose fields are now null.
    view2131362298.setOnClickListener(null);
    view2131362298 = null;
  }
}
