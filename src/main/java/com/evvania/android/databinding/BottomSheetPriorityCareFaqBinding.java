/*
 * Binds the priority-care FAQ bottom sheet, a LinearLayout root with a logo image and a submit
 * button, to typed fields. inflate creates the tree and passes it to bind, which checks both
 * children and throws naming the first missing id.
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

public final class BottomSheetPriorityCareFaqBinding implements ViewBinding {
  /**
   * Same object as dialogContent; getRoot hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView priorityCareLogo;

  @NonNull
  public final MaterialButton submitButton;

  private BottomSheetPriorityCareFaqBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull ImageView priorityCareLogo,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.priorityCareLogo = priorityCareLogo;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPriorityCareFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_priority_care_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPriorityCareFaqBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup so a break can report it.
    missingId: {
      // The root itself is dialogContent, cast rather than looked up, so only two ids can fail.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.priorityCareLogo;
      ImageView priorityCareLogo = ViewBindings.findChildViewById(rootView, id);
      if (priorityCareLogo == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new BottomSheetPriorityCareFaqBinding((LinearLayout) rootView, dialogContent,
          priorityCareLogo, submitButton);
    }
    // If priorityCareLogo is missing the message names it even when submitButton is missing too,
    // because the logo is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
