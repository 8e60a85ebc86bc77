/*
 * Binds the loyalty birthday bottom sheet layout to typed fields: a LinearLayout root, also
 * exposed as dialogContent, holding a BirthdayWidget, a drawer handle, privacy, subtitle and title
 * text views, and a save button. inflate builds the tree from the layout resource and calls bind,
 * which checks the six children one after another. The binding is returned only when all are
 * found; otherwise bind throws naming the first missing one.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.base.birthday.BirthdayWidget;

public final class BottomSheetLoyaltyBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BirthdayWidget birthdayWidget;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final MaterialButton saveBirthdayButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetLoyaltyBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull BirthdayWidget birthdayWidget, @NonNull LinearLayout dialogContent,
      @NonNull ImageView drawerHandleImageView, @NonNull TextView privacyPolicyTextView,
      @NonNull MaterialButton saveBirthdayButton, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.birthdayWidget = birthdayWidget;
    this.dialogContent = dialogContent;
    this.drawerHandleImageView = drawerHandleImageView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.saveBirthdayButton = saveBirthdayButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLoyaltyBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent supplies layout params only; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_loyalty_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLoyaltyBirthdayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The birthday widget is checked before the root is cast, so a missing widget is reported
      // even when the root is of the wrong type.
      id = R.id.birthdayWidget;
      BirthdayWidget birthdayWidget = ViewBindings.findChildViewById(rootView, id);
      if (birthdayWidget == null) {
        break missingId;
      }

      // dialogContent is the root itself, not a child, since lookups only search below the root; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      // The id assigned before each lookup is what the exception reports, so reordering these
      // steps changes which missing view is named first.
      id = R.id.saveBirthdayButton;
      MaterialButton saveBirthdayButton = ViewBindings.findChildViewById(rootView, id);
      if (saveBirthdayButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetLoyaltyBirthdayBinding((LinearLayout) rootView, birthdayWidget,
          dialogContent, drawerHandleImageView, privacyPolicyTextView, saveBirthdayButton,
          subtitleTextView, titleTextView);
    }
    // Only reached through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
