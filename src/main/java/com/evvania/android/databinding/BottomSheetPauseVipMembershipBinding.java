/*
 * Binds the pause-VIP-membership bottom sheet, whose root LinearLayout holds a pause options
 * widget, a submit button and title texts, to a binding object with non-null fields. inflate
 * inflates and optionally attaches the tree before handing it to bind, which resolves the children
 * in order and throws for the first missing one.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.account.membership.vip.pause.widget.PauseMembershipOptionsWidget;
import com.evvania.android.widget.MaterialButton;

public final class BottomSheetPauseVipMembershipBinding implements ViewBinding {
  /**
   * Shared with dialogContent: both fields reference the root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final PauseMembershipOptionsWidget pauseMembershipWidget;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetPauseVipMembershipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContent,
      @NonNull PauseMembershipOptionsWidget pauseMembershipWidget,
      @NonNull MaterialButton submitButton, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.pauseMembershipWidget = pauseMembershipWidget;
    this.submitButton = submitButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPauseVipMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here; attaching is left to addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_pause_vip_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPauseVipMembershipBinding bind(@NonNull View rootView) {
    int id;
    // Every break exits to the error path with id left on the view whose lookup returned null.
    missingId: {
      // Cast before any lookup: the root is dialogContent and is never searched for, so a root of
      // another type fails with ClassCastException first.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.pauseMembershipWidget;
      PauseMembershipOptionsWidget pauseMembershipWidget = ViewBindings.findChildViewById(rootView, id);
      if (pauseMembershipWidget == null) {
        break missingId;
      }

      // With pauseMembershipWidget present, a missing submitButton is the next failure reported,
      // ahead of the two text views.
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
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

      return new BottomSheetPauseVipMembershipBinding((LinearLayout) rootView, dialogContent,
          pauseMembershipWidget, submitButton, subtitleTextView, titleTextView);
    }
    // The message carries the failing id's resource name, e.g. package:id/titleTextView when only
    // the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
