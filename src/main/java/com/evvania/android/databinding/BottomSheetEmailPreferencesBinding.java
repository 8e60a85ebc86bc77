/*
 * Binds the email preferences bottom sheet layout to typed fields: a radio group, four radio
 * buttons, a dismiss button, a title and a drawer handle. inflate creates the layout and passes
 * its root to bind. bind resolves every required child by id in a fixed order and builds the
 * binding only once all of them are found. The first id with no matching child ends the search and
 * is reported in a NullPointerException, so a layout missing several views reports just one.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class BottomSheetEmailPreferencesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same LinearLayout object that bind also
   * stores in dialogContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton dailyEmailsRadioButton;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final RadioGroup emailPreferencesRadioGroup;

  @NonNull
  public final RadioButton monthlyEmailsRadioButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RadioButton unsubscribeFromEmailsRadioButton;

  @NonNull
  public final RadioButton weeklyEmailsRadioButton;

  private BottomSheetEmailPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton dailyEmailsRadioButton, @NonNull LinearLayout dialogContent,
      @NonNull MaterialButton dismissButton, @NonNull ImageView drawerHandleImageView,
      @NonNull RadioGroup emailPreferencesRadioGroup, @NonNull RadioButton monthlyEmailsRadioButton,
      @NonNull TextView titleTextView, @NonNull RadioButton unsubscribeFromEmailsRadioButton,
      @NonNull RadioButton weeklyEmailsRadioButton) {
    this.rootView = rootView;
    this.dailyEmailsRadioButton = dailyEmailsRadioButton;
    this.dialogContent = dialogContent;
    this.dismissButton = dismissButton;
    this.drawerHandleImageView = drawerHandleImageView;
    this.emailPreferencesRadioGroup = emailPreferencesRadioGroup;
    this.monthlyEmailsRadioButton = monthlyEmailsRadioButton;
    this.titleTextView = titleTextView;
    this.unsubscribeFromEmailsRadioButton = unsubscribeFromEmailsRadioButton;
    this.weeklyEmailsRadioButton = weeklyEmailsRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEmailPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself while still letting parent
    // shape its layout parameters; the optional attach follows.
    View root = inflater.inflate(R.layout.bottom_sheet_email_preferences, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEmailPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id just searched for.
    missingId: {
      id = R.id.dailyEmailsRadioButton;
      // findChildViewById looks among the root's descendants and returns null when nothing
      // matches. The result type comes from the variable, so a view of another class under this id
      // would fail with ClassCastException here.
      RadioButton dailyEmailsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dailyEmailsRadioButton == null) {
        break missingId;
      }

      // Taken from the root by a cast, not a lookup, so it can never send control to the error
      // path. A root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout dialogContent = (LinearLayout) rootView;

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

      id = R.id.emailPreferencesRadioGroup;
      RadioGroup emailPreferencesRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailPreferencesRadioGroup == null) {
        break missingId;
      }

      id = R.id.monthlyEmailsRadioButton;
      RadioButton monthlyEmailsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (monthlyEmailsRadioButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unsubscribeFromEmailsRadioButton;
      RadioButton unsubscribeFromEmailsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeFromEmailsRadioButton == null) {
        break missingId;
      }

      id = R.id.weeklyEmailsRadioButton;
      RadioButton weeklyEmailsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (weeklyEmailsRadioButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, so every field the constructor
      // receives is non-null.
      return new BottomSheetEmailPreferencesBinding((LinearLayout) rootView,
          dailyEmailsRadioButton, dialogContent, dismissButton, drawerHandleImageView,
          emailPreferencesRadioGroup, monthlyEmailsRadioButton, titleTextView,
          unsubscribeFromEmailsRadioButton, weeklyEmailsRadioButton);
    }
    // For example, if weeklyEmailsRadioButton is absent, id is R.id.weeklyEmailsRadioButton here,
    // and getResourceName turns it into that id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
