/*
 * Binds the homepage previewer bottom sheet layout to typed fields: two chip groups with matching
 * text views for revisions and variants, plus a submit button, title and drawer handle. inflate
 * creates the layout under an optional parent and gives the root to bind. bind resolves the seven
 * children by id, one after another, and builds the binding only when every one is found. The
 * first missing id stops the search and is reported in a NullPointerException.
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
import com.google.android.material.chip.ChipGroup;

public final class BottomSheetHomepagePreviewerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it and dialogContent to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final ChipGroup revisionsChipGroup;

  @NonNull
  public final TextView revisionsTextView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ChipGroup variantsChipGroup;

  @NonNull
  public final TextView variantsTextView;

  private BottomSheetHomepagePreviewerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull ImageView drawerHandleImageView,
      @NonNull ChipGroup revisionsChipGroup, @NonNull TextView revisionsTextView,
      @NonNull MaterialButton submitButton, @NonNull TextView titleTextView,
      @NonNull ChipGroup variantsChipGroup, @NonNull TextView variantsTextView) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.drawerHandleImageView = drawerHandleImageView;
    this.revisionsChipGroup = revisionsChipGroup;
    this.revisionsTextView = revisionsTextView;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
    this.variantsChipGroup = variantsChipGroup;
    this.variantsTextView = variantsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHomepagePreviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only for layout parameters and does not attach;
    // the addView below attaches at most once.
    View root = inflater.inflate(R.layout.bottom_sheet_homepage_previewer, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent being true leads straight to addView on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHomepagePreviewerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id just before searching, so a break from this labeled block leaves the
    // missing view's id in place for the error message.
    missingId: {
      // Obtained by casting the root rather than by searching, so it never triggers the break; a
      // root of another type throws ClassCastException.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.revisionsChipGroup;
      // The lookup takes its result type from this variable, so a view under this id that is not a
      // ChipGroup throws ClassCastException on this assignment rather than returning null.
      ChipGroup revisionsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (revisionsChipGroup == null) {
        break missingId;
      }

      id = R.id.revisionsTextView;
      TextView revisionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (revisionsTextView == null) {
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

      id = R.id.variantsChipGroup;
      ChipGroup variantsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (variantsChipGroup == null) {
        break missingId;
      }

      id = R.id.variantsTextView;
      TextView variantsTextView = ViewBindings.findChildViewById(rootView, id);
      if (variantsTextView == null) {
        break missingId;
      }

      return new BottomSheetHomepagePreviewerBinding((LinearLayout) rootView, dialogContent,
          drawerHandleImageView, revisionsChipGroup, revisionsTextView, submitButton, titleTextView,
          variantsChipGroup, variantsTextView);
    }
    // If, say, variantsTextView is missing, every earlier lookup succeeded and id is
    // R.id.variantsTextView; getResourceName converts it to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
