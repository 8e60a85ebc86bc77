/*
 * Binds the info bottom sheet layout to typed fields for its submit button, subtitle and title.
 * inflate builds the layout and passes its root to bind. bind finds the three children by id and
 * either returns the binding or throws with the name of the first missing id.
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
import com.evvania.android.widget.MaterialButton;

public final class BottomSheetInfoBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind stores in dialogContent; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull MaterialButton submitButton,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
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
  public static BottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching. Attaching follows only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still holding the id searched for, skipping the
    // constructor call.
    missingId: {
      // Taken by casting the root, so it cannot fail as missing; a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout dialogContent = (LinearLayout) rootView;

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

      return new BottomSheetInfoBinding((LinearLayout) rootView, dialogContent, submitButton,
          subtitleTextView, titleTextView);
    }
    // For a layout without subtitleTextView, id is R.id.subtitleTextView, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
