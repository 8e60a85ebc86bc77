/*
 * Finds the title, subtitle and radio button inside a PauseMembershipChoiceView and stores them in
 * its fields. No click is wired here; unbind clears the three fields and works only once.
 */
package com.evvania.android.ui.account.dashboard.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class PauseMembershipChoiceView_ViewBinding implements Unbinder {
  private PauseMembershipChoiceView target;

  public PauseMembershipChoiceView_ViewBinding(PauseMembershipChoiceView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
    // type. This lets the constructor's later setPauseDuration rely on both text views being
    // present.
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_textview, "field 'subtitleTextView'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PauseMembershipChoiceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextview = null;
    target.subtitleTextView = null;
    target.radioButton = null;
  }
}
