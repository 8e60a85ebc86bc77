/*
 * Binds one loyalty mission row whose root is a LinearLayout with an icon, a title and
 * description, two points areas and a button. inflate creates the row as its own tree, optionally
 * adds it to a parent, and binds the new root. bind finds eight child views by id and casts the
 * root only once all of them are found. A missing view yields a NullPointerException naming it,
 * and getRoot returns the row's LinearLayout.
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

import com.google.android.material.button.MaterialButton;

/**
 * Views of one loyalty mission: icon, texts, the points to earn or earned, and its button.
 */
public final class WidgetLoyaltyMissionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout earnedPointsContentLayout;

  @NonNull
  public final TextView earnedPointsTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final MaterialButton missionButton;

  @NonNull
  public final LinearLayout pointsContentLayout;

  @NonNull
  public final TextView pointsTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetLoyaltyMissionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout earnedPointsContentLayout,
      @NonNull TextView earnedPointsTextView, @NonNull ImageView iconImageView,
      @NonNull MaterialButton missionButton, @NonNull LinearLayout pointsContentLayout,
      @NonNull TextView pointsTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.earnedPointsContentLayout = earnedPointsContentLayout;
    this.earnedPointsTextView = earnedPointsTextView;
    this.iconImageView = iconImageView;
    this.missionButton = missionButton;
    this.pointsContentLayout = pointsContentLayout;
    this.pointsTextView = pointsTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; with a null parent the inflater creates no layout
   * params from the row root's layout_ attributes.
   */
  @NonNull
  public static WidgetLoyaltyMissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoyaltyMissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself; attaching, when requested, is
    // done by addView below, so the row root is what gets bound.
    View root = inflater.inflate(R.layout.widget_loyalty_mission_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoyaltyMissionItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, which decides the view reported when several are
      // absent: with both the icon and the title missing, the message names iconImageView.
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.earnedPointsContentLayout;
      LinearLayout earnedPointsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (earnedPointsContentLayout == null) {
        break missingId;
      }

      id = R.id.earnedPointsTextView;
      TextView earnedPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (earnedPointsTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.missionButton;
      MaterialButton missionButton = ViewBindings.findChildViewById(rootView, id);
      if (missionButton == null) {
        break missingId;
      }

      id = R.id.pointsContentLayout;
      LinearLayout pointsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsContentLayout == null) {
        break missingId;
      }

      id = R.id.pointsTextView;
      TextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups, so a root that is not a LinearLayout gives
      // ClassCastException only when every view was found.
      return new WidgetLoyaltyMissionItemBinding((LinearLayout) rootView, descriptionTextView,
          earnedPointsContentLayout, earnedPointsTextView, iconImageView, missionButton,
          pointsContentLayout, pointsTextView, titleTextView);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // for a missing button it ends with id/missionButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
