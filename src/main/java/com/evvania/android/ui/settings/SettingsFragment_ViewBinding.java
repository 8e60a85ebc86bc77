/*
 * Binds SettingsFragment's views: it looks up the sign-out button and the version label into the
 * fragment's fields, and attaches click listeners to five views that call the matching fragment
 * handlers. Each clickable view is kept in a field so that unbind can detach its listener. The
 * constructor throws if a required view is missing or the button has the wrong type. unbind may
 * run only once and throws on a second call.
 */
package com.evvania.android.ui.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its being null marks the bindings as cleared.
   */
  private SettingsFragment target;

  private View view2131362664;

  private View view2131362133;

  private View view2131362683;

  private View view2131362760;

  private View view2131362492;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.signoutButton, "field 'signoutButton' and method 'onSignoutButtonClicked'");
    target.signoutButton = Utils.castView(view, R.id.signoutButton, "field 'signoutButton'", ActionButton.class);
    view2131362664 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignoutButtonClicked();
      }
    });
    // Bound only as a field; it gets no listener and so is not stored for unbind.
    target.appVersionTextView = Utils.findRequiredViewAsType(source, R.id.appVersionTextView, "field 'appVersionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.email_notifications_layout, "method 'onEmailNotificationsTapped'");
    view2131362133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailNotificationsTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_notifications_layout, "method 'onSMSNotificationsTapped'");
    view2131362683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSMSNotificationsTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_and_conditions_layout, "method 'onTermsAndConditionsTapped'");
    view2131362760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionsTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_layout, "method 'onPrivacyPolicyTapped'");
    view2131362492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes any later call fail at the check above instead of
    // touching cleared fields.
    this.target = null;

    target.signoutButton = null;
    target.appVersionTextView = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer call into it.
    view2131362664.setOnClickListener(null);
    view2131362664 = null;
    view2131362133.setOnClickListener(null);
    view2131362133 = null;
    view2131362683.setOnClickListener(null);
    view2131362683 = null;
    view2131362760.setOnClickListener(null);
    view2131362760 = null;
    view2131362492.setOnClickListener(null);
    view2131362492 = null;
  }
}
