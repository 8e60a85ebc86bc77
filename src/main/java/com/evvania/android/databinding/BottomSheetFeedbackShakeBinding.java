/*
 * Binds the feedback-shake bottom sheet layout to typed fields for its drawer handle,
 * send-feedback button and title. inflate creates the layout and passes the root to bind. bind
 * looks up those three children by id and, if any is absent, throws an exception naming the first
 * missing id.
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

public final class BottomSheetFeedbackShakeBinding implements ViewBinding {
  /**
   * Same object as dialogContent; bind stores the root, cast to LinearLayout, in both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final MaterialButton sendFeedbackButton;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetFeedbackShakeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull ImageView drawerHandleImageView,
      @NonNull MaterialButton sendFeedbackButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.drawerHandleImageView = drawerHandleImageView;
    this.sendFeedbackButton = sendFeedbackButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFeedbackShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only provides layout parameters; attaching, if requested, is done next
    // with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_feedback_shake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFeedbackShakeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out of this block carries the id of the absent view
    // to the message below.
    missingId: {
      // A cast of the root, not a lookup, so it cannot reach the missing-view path; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.sendFeedbackButton;
      MaterialButton sendFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetFeedbackShakeBinding((LinearLayout) rootView, dialogContent,
          drawerHandleImageView, sendFeedbackButton, titleTextView);
    }
    // For a layout lacking sendFeedbackButton, id equals R.id.sendFeedbackButton here, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
