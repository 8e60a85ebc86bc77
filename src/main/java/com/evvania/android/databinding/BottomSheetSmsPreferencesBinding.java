/*
 * Collects the views of the SMS preferences bottom sheet into final fields: a LinearLayout root,
 * its opt-in status and pending-opt-in sections, a radio group with three choices, an
 * order-updates switch, a countdown and two buttons. inflate builds the tree and passes its root
 * to bind. bind looks up fourteen children by id and stops at the first one that is absent.
 * contentLayout is the root itself, so it needs no lookup. Callers read and wire the public fields
 * once bind has returned.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.CountDownWidget;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.base.tag.TagWidget;

public final class BottomSheetSmsPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root and passes it for both.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CountDownWidget countDownWidget;

  @NonNull
  public final TextView disclaimerTextView;

  /**
   * Typed as the app's own MaterialButton class, so the layout must declare that class under this
   * id, as it must for resendSmsButton.
   */
  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final ImageView drawerHandleImageView;

  /**
   * Found by searching the root's subtree, not the radio group, so the lookup succeeds wherever
   * the button sits under the root.
   */
  @NonNull
  public final RadioButton monthlySMSRadioButton;

  @NonNull
  public final TagWidget optinStatusBadge;

  /**
   * Both this section and pendingOptinContentLayout must exist in the tree; the lookup finds views
   * whatever their visibility, so a hidden section still binds.
   */
  @NonNull
  public final LinearLayout optinStatusContentLayout;

  /**
   * The platform Switch type, so the layout must use that widget or a subclass under this id.
   */
  @NonNull
  public final Switch orderUpdatesSwitch;

  @NonNull
  public final LinearLayout pendingOptinContentLayout;

  @NonNull
  public final MaterialButton resendSmsButton;

  @NonNull
  public final RadioGroup smsPreferencesRadioGroup;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RadioButton unsubscribeFromSMSRadioButton;

  @NonNull
  public final RadioButton weeklySMSRadioButton;

  /**
   * Arguments are positional and many share a type (three RadioButtons, three LinearLayouts, two
   * MaterialButtons, two TextViews), so reordering them still compiles but stores views in the
   * wrong fields.
   */
  private BottomSheetSmsPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull CountDownWidget countDownWidget,
      @NonNull TextView disclaimerTextView, @NonNull MaterialButton dismissButton,
      @NonNull ImageView drawerHandleImageView, @NonNull RadioButton monthlySMSRadioButton,
      @NonNull TagWidget optinStatusBadge, @NonNull LinearLayout optinStatusContentLayout,
      @NonNull Switch orderUpdatesSwitch, @NonNull LinearLayout pendingOptinContentLayout,
      @NonNull MaterialButton resendSmsButton, @NonNull RadioGroup smsPreferencesRadioGroup,
      @NonNull TextView titleTextView, @NonNull RadioButton unsubscribeFromSMSRadioButton,
      @NonNull RadioButton weeklySMSRadioButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.countDownWidget = countDownWidget;
    this.disclaimerTextView = disclaimerTextView;
    this.dismissButton = dismissButton;
    this.drawerHandleImageView = drawerHandleImageView;
    this.monthlySMSRadioButton = monthlySMSRadioButton;
    this.optinStatusBadge = optinStatusBadge;
    this.optinStatusContentLayout = optinStatusContentLayout;
    this.orderUpdatesSwitch = orderUpdatesSwitch;
    this.pendingOptinContentLayout = pendingOptinContentLayout;
    this.resendSmsButton = resendSmsButton;
    this.smsPreferencesRadioGroup = smsPreferencesRadioGroup;
    this.titleTextView = titleTextView;
    this.unsubscribeFromSMSRadioButton = unsubscribeFromSMSRadioButton;
    this.weeklySMSRadioButton = weeklySMSRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSmsPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root takes the parent's layout params; addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_sms_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSmsPreferencesBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The fourteen lookups run in alphabetical order of id; if dismissButton and
    // weeklySMSRadioButton are both missing, dismissButton is the one reported.
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.countDownWidget;
      CountDownWidget countDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (countDownWidget == null) {
        break missingId;
      }

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.monthlySMSRadioButton;
      RadioButton monthlySMSRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (monthlySMSRadioButton == null) {
        break missingId;
      }

      id = R.id.optinStatusBadge;
      TagWidget optinStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (optinStatusBadge == null) {
        break missingId;
      }

      id = R.id.optinStatusContentLayout;
      LinearLayout optinStatusContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (optinStatusContentLayout == null) {
        break missingId;
      }

      id = R.id.orderUpdatesSwitch;
      Switch orderUpdatesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (orderUpdatesSwitch == null) {
        break missingId;
      }

      id = R.id.pendingOptinContentLayout;
      LinearLayout pendingOptinContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingOptinContentLayout == null) {
        break missingId;
      }

      id = R.id.resendSmsButton;
      MaterialButton resendSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsButton == null) {
        break missingId;
      }

      id = R.id.smsPreferencesRadioGroup;
      RadioGroup smsPreferencesRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (smsPreferencesRadioGroup == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unsubscribeFromSMSRadioButton;
      RadioButton unsubscribeFromSMSRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeFromSMSRadioButton == null) {
        break missingId;
      }

      id = R.id.weeklySMSRadioButton;
      RadioButton weeklySMSRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (weeklySMSRadioButton == null) {
        break missingId;
      }

      return new BottomSheetSmsPreferencesBinding((LinearLayout) rootView, contentLayout,
          countDownWidget, disclaimerTextView, dismissButton, drawerHandleImageView,
          monthlySMSRadioButton, optinStatusBadge, optinStatusContentLayout, orderUpdatesSwitch,
          pendingOptinContentLayout, resendSmsButton, smsPreferencesRadioGroup, titleTextView,
          unsubscribeFromSMSRadioButton, weeklySMSRadioButton);
    }
    // id holds the failed lookup, which getResourceName renders as a package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
