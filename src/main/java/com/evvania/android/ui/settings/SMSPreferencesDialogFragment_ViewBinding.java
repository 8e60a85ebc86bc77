/*
 * Connects SMSPreferencesDialogFragment to its layout: it assigns the three radio buttons and the
 * switch, and sends radio clicks to onSMSPreferenceClicked, switch check changes to
 * onOrderUpdatesSwitchTapped and dismiss clicks to onDismissButtonClicked. Every view that
 * receives a listener is held in its own field so unbind can remove it.
 */
package com.evvania.android.ui.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class SMSPreferencesDialogFragment_ViewBinding implements Unbinder {
  private SMSPreferencesDialogFragment target;

  /**
   * Each of these is set once in the constructor and read by unbind; view2131362438 holds the
   * switch and needs a CompoundButton cast to reach its check listener.
   */
  private View view2131362882;

  private View view2131362340;

  private View view2131362849;

  private View view2131362438;

  private View view2131362104;

  public SMSPreferencesDialogFragment_ViewBinding(
      final SMSPreferencesDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    view = Utils.findRequiredView(source, R.id.weeklySMSRadioButton, "field 'weeklySMSRadioButton' and method 'onSMSPreferenceClicked'");
    target.weeklySMSRadioButton = Utils.castView(view, R.id.weeklySMSRadioButton, "field 'weeklySMSRadioButton'", RadioButton.class);
    view2131362882 = view;
    // Debounced, so a second click that arrives before the first is dispatched is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSMSPreferenceClicked(Utils.castParam(p0, "doClick", 0, "onSMSPreferenceClicked", 0, CompoundButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.monthlySMSRadioButton, "field 'monthlySMSRadioButton' and method 'onSMSPreferenceClicked'");
    target.monthlySMSRadioButton = Utils.castView(view, R.id.monthlySMSRadioButton, "field 'monthlySMSRadioButton'", RadioButton.class);
    view2131362340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSMSPreferenceClicked(Utils.castParam(p0, "doClick", 0, "onSMSPreferenceClicked", 0, CompoundButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.unsubscribedFromSMSRadioButton, "field 'unsubscribedFromSMSRadioButton' and method 'onSMSPreferenceClicked'");
    target.unsubscribedFromSMSRadioButton = Utils.castView(view, R.id.unsubscribedFromSMSRadioButton, "field 'unsubscribedFromSMSRadioButton'", RadioButton.class);
    view2131362849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSMSPreferenceClicked(Utils.castParam(p0, "doClick", 0, "onSMSPreferenceClicked", 0, CompoundButton.class));
      }
    });
    // The switch gets a check-change listener rather than a click listener, so it fires on every
    // state change, including setChecked from code, not only on taps.
    view = Utils.findRequiredView(source, R.id.orderUpdatesSwitch, "field 'orderUpdatesSwitch' and method 'onOrderUpdatesSwitchTapped'");
    target.orderUpdatesSwitch = Utils.castView(view, R.id.orderUpdatesSwitch, "field 'orderUpdatesSwitch'", Switch.class);
    view2131362438 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwarded directly, without the debouncing used for the click listeners.
        target.onOrderUpdatesSwitchTapped(p0, p1);
      }
    });
    // The dismiss button has no field in the fragment; only its view is kept, for unbind.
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
    SMSPreferencesDialogFragment target = this.target;
    // Throws on a second call, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weeklySMSRadioButton = null;
    target.monthlySMSRadioButton = null;
    target.unsubscribedFromSMSRadioButton = null;
    target.orderUpdatesSwitch = null;

    // Clearing the listeners drops the anonymous classes that hold the final target reference, so
    // the views no longer keep the fragment reachable.
    view2131362882.setOnClickListener(null);
    view2131362882 = null;
    view2131362340.setOnClickListener(null);
    view2131362340 = null;
    view2131362849.setOnClickListener(null);
    view2131362849 = null;
    ((CompoundButton) view2131362438).setOnCheckedChangeListener(null);
    view2131362438 = null;
    view2131362104.setOnClickListener(null);
    view2131362104 = null;
  }
}
