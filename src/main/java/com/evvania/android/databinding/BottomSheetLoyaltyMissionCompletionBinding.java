/*
 * Binds the views of the mission-completion bottom sheet layout to typed, non-null fields. A
 * caller either inflates the layout with inflate, which hands the new tree on to bind, or passes
 * an already inflated tree straight to bind. bind resolves each required child by id before
 * building the object, so no binding exists with a missing view. The first absent id stops it with
 * an exception that names that id.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.airbnb.lottie.LottieAnimationView;

public final class BottomSheetLoyaltyMissionCompletionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as dialogContent, since bind
   * takes both from the root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final ImageView handlerImageView;

  @NonNull
  public final FrameLayout iconContentLayout;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so bind is the only caller, which means each argument has already passed its null
   * check.
   */
  private BottomSheetLoyaltyMissionCompletionBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView descriptionTextView,
      @NonNull RelativeLayout dialogContent, @NonNull TextView disclaimerTextView,
      @NonNull ImageView handlerImageView, @NonNull FrameLayout iconContentLayout,
      @NonNull ImageView iconImageView, @NonNull MaterialButton submitButton,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.descriptionTextView = descriptionTextView;
    this.dialogContent = dialogContent;
    this.disclaimerTextView = disclaimerTextView;
    this.handlerImageView = handlerImageView;
    this.iconContentLayout = iconContentLayout;
    this.iconImageView = iconImageView;
    this.submitButton = submitButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLoyaltyMissionCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; parent is still passed so the inflater can derive the root's
    // layout parameters from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_loyalty_mission_completion, parent, false);
    // A null parent works only with attachToParent false; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLoyaltyMissionCompletionBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block acting as the single failure exit: every lookup writes its id into id first,
    // so a break leaves id holding the view that was not found.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only below the root, so dialogContent is the
      // root itself cast to RelativeLayout; a root of another type throws ClassCastException
      // instead of the missing-view error.
      RelativeLayout dialogContent = (RelativeLayout) rootView;

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.handlerImageView;
      ImageView handlerImageView = ViewBindings.findChildViewById(rootView, id);
      if (handlerImageView == null) {
        break missingId;
      }

      id = R.id.iconContentLayout;
      FrameLayout iconContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconContentLayout == null) {
        break missingId;
      }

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

      return new BottomSheetLoyaltyMissionCompletionBinding((RelativeLayout) rootView,
          animationView, descriptionTextView, dialogContent, disclaimerTextView, handlerImageView,
          iconContentLayout, iconImageView, submitButton, subtitleTextView, titleTextView);
    }
    // Reached only through a break. The id becomes a name of the form package:id/entry; with both
    // submitButton and titleTextView absent, the check order means the message names submitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
