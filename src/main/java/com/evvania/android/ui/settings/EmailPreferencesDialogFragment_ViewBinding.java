/*
 * Connects EmailPreferencesDialogFragment to its inflated layout: it assigns the four radio button
 * fields, routes clicks on each of them to onEmailPreferenceClicked and routes the dismiss button
 * to onDismissButtonClicked. Each view that gets a listener is also kept in its own field so
 * unbind can detach the listener later, and unbind clears the fragment's fields as well.
 */
package com.evvania.android.ui.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class EmailPreferencesDialogFragment_ViewBinding implements Unbinder {
  private EmailPreferencesDialogFragment target;

  /**
   * One field per view given a listener; unbind reads these to remove the listeners, so each one
   * is set exactly once in the constructor.
   */
  private View view2131362066;

  private View view2131362881;

  private View view2131362339;

  private View view2131362848;

  private View view2131362104;

  public EmailPreferencesDialogFragment_ViewBinding(final EmailPreferencesDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // RadioButton, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.dailyEmailsRadioButton, "field 'dailyEmailsRadioButton' and method 'onEmailPreferenceClicked'");
    target.dailyEmailsRadioButton = Utils.castView(view, R.id.dailyEmailsRadioButton, "field 'dailyEmailsRadioButton'", RadioButton.class);
    view2131362066 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // dispatched, so a rapid double tap sends a single preference update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a CompoundButton before the call; the handler
        // then reads its id to choose the frequency.
        target.onEmailPreferenceClicked(Utils.castParam(p0, "doClick", 0, "onEmailPreferenceClicked", 0, CompoundButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.weeklyEmailsRadioButton, "field 'weeklyEmailsRadioButton' and method 'onEmailPreferenceClicked'");
    target.weeklyEmailsRadioButton = Utils.castView(view, R.id.weeklyEmailsRadioButton, "field 'weeklyEmailsRadioButton'", RadioButton.class);
    view2131362881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailPreferenceClicked(Utils.castParam(p0, "doClick", 0, "onEmailPreferenceClicked", 0, CompoundButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.monthlyEmailsRadioButton, "field 'monthlyEmailsRadioButton' and method 'onEmailPreferenceClicked'");
    target.monthlyEmailsRadioButton = Utils.castView(view, R.id.monthlyEmailsRadioButton, "field 'monthlyEmailsRadioButton'", RadioButton.class);
    view2131362339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailPreferenceClicked(Utils.castParam(p0, "doClick", 0, "onEmailPreferenceClicked", 0, CompoundButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.unsubscribeFromEmailsRadioButton, "field 'unsubscribeFromEmailsRadioButton' and method 'onEmailPreferenceClicked'");
    target.unsubscribeFromEmailsRadioButton = Utils.castView(view, R.id.unsubscribeFromEmailsRadioButton, "field 'unsubscribeFromEmailsRadioButton'", RadioButton.class);
    view2131362848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailPreferenceClicked(Utils.castParam(p0, "doClick", 0, "onEmailPreferenceClicked", 0, CompoundButton.class));
      }
    });
    // The dismiss button has no fragment field, so only its listener is kept, in view2131362104.
    view = Utils.findRequiredView(source, R.id.dismissButton, "method 'onDismissButtonClicked'");
    view2131362104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmailPreferencesDialogFragment target = this.target;
    // A second call throws, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyEmailsRadioButton = null;
    target.weeklyEmailsRadioButton = null;
    target.monthlyEmailsRadioButton = null;
    target.unsubscribeFromEmailsRadioButton = null;

    // Listeners are removed so the views no longer hold references back to the fragment through
    // the anonymous listener classes.
    view2131362066.setOnClickListener(null);
    view2131362066 = null;
    view2131362881.setOnClickListener(null);
    view2131362881 = null;
    view2131362339.setOnClickListener(null);
    view2131362339 = null;
    view2131362848.setOnClickListener(null);
    view2131362848 = null;
    view2131362104.setOnClickListener(null);
    view2131362104 = null;
  }
}
