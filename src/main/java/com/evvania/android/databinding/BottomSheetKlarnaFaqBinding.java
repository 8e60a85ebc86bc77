/*
 * Binds a FAQ bottom sheet layout to typed fields for its icon image and submit button. inflate
 * builds the layout and hands the root to bind. bind looks up both children by id and, if either
 * is missing, throws an exception naming the first absent one.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class BottomSheetKlarnaFaqBinding implements ViewBinding {
  /**
   * Shared with dialogContent: bind stores the same root in both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final MaterialButton submitButton;

  private BottomSheetKlarnaFaqBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull ImageView iconImageView,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.iconImageView = iconImageView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetKlarnaFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here; the optional attach happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_klarna_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetKlarnaFaqBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the view that was not found.
    missingId: {
      // A cast, not a lookup; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new BottomSheetKlarnaFaqBinding((LinearLayout) rootView, dialogContent, iconImageView,
          submitButton);
    }
    // For example, with iconImageView present but submitButton absent, id is R.id.submitButton,
    // and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
