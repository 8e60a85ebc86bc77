/*
 * Gives typed, non-null access to the views of the single-mission onboarding bottom sheet, whose
 * root is a LinearLayout. inflate creates the tree from its layout and delegates to bind; bind can
 * also be called alone on a tree inflated elsewhere. Construction happens only after bind has
 * found every required child, so callers can use each public field without null checks.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetLoyaltyMissionOnboardingBinding implements ViewBinding {
  /**
   * Same object as dialogContent; returned by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final FrameLayout iconContentLayout;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final MaterialCardView pointsContentLayout;

  @NonNull
  public final TextView pointsTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetLoyaltyMissionOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull FrameLayout iconContentLayout,
      @NonNull ImageView iconImageView, @NonNull MaterialCardView pointsContentLayout,
      @NonNull TextView pointsTextView, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton submitButton, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.iconContentLayout = iconContentLayout;
    this.iconImageView = iconImageView;
    this.pointsContentLayout = pointsContentLayout;
    this.pointsTextView = pointsTextView;
    this.recyclerView = recyclerView;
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
  public static BottomSheetLoyaltyMissionOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout parameters; attachToRoot stays false, and
    // the explicit addView below does the attaching, so inflation and attachment are two separate
    // steps.
    View root = inflater.inflate(R.layout.bottom_sheet_loyalty_mission_onboarding, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLoyaltyMissionOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the id it searched for,
    // which the code after the block turns into the error message.
    missingId: {
      // Taken from the root rather than searched for, since the root is the dialog content
      // container; this cast runs before any lookup, so a non-LinearLayout root fails at once with
      // ClassCastException.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.iconContentLayout;
      // Lookups run in a fixed order and stop at the first miss, so if pointsTextView and
      // recyclerView are both absent only pointsTextView is reported.
      FrameLayout iconContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconContentLayout == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.pointsContentLayout;
      MaterialCardView pointsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsContentLayout == null) {
        break missingId;
      }

      id = R.id.pointsTextView;
      TextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      // All eight lookups succeeded; rootView is cast again for the private root field, giving
      // that field and dialogContent the same reference.
      return new BottomSheetLoyaltyMissionOnboardingBinding((LinearLayout) rootView, dialogContent,
          iconContentLayout, iconImageView, pointsContentLayout, pointsTextView, recyclerView,
          submitButton, subtitleTextView, titleTextView);
    }
    // The exception is a NullPointerException carrying the resource name of the missing view, for
    // example package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
