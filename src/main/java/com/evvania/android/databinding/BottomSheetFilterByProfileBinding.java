/*
 * Binds the filter-by-profile bottom sheet layout to typed fields for its drawer handle, hanger
 * image, submit button and title. inflate builds the layout and defers to bind. bind resolves the
 * four children by id in order and returns a binding only when all are present; otherwise it
 * throws with the name of the first id not found.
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

public final class BottomSheetFilterByProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to dialogContent, since both come from the same root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final ImageView hangerImageView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetFilterByProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull ImageView drawerHandleImageView,
      @NonNull ImageView hangerImageView, @NonNull MaterialButton submitButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.drawerHandleImageView = drawerHandleImageView;
    this.hangerImageView = hangerImageView;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterByProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies parent's layout parameters but leaves
    // attaching to the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_filter_by_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterByProfileBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id it searched for,
    // skipping the constructor.
    missingId: {
      // The root itself serves as dialog content; this cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.hangerImageView;
      ImageView hangerImageView = ViewBindings.findChildViewById(rootView, id);
      if (hangerImageView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetFilterByProfileBinding((LinearLayout) rootView, dialogContent,
          drawerHandleImageView, hangerImageView, submitButton, titleTextView);
    }
    // For example, a layout with no child under the id hangerImageView stops at the second lookup,
    // and getResourceName(R.id.hangerImageView) supplies the text appended below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
