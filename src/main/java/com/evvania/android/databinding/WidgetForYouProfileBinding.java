/*
 * Binds a card layout holding size labels, a buttons container and two size buttons to typed
 * fields. bind searches the card's children for eight required IDs in a fixed order and stops at
 * the first one missing, throwing with that ID's resource name. Only when all eight are found does
 * it cast the root to MaterialCardView and call the private constructor. Callers then reach each
 * view through the public final fields, which do not change after construction.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class WidgetForYouProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its MaterialCardView type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView braSizeLabel;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final MaterialButton confirmSizesButton;

  @NonNull
  public final TextView dressSizeLabel;

  @NonNull
  public final MaterialButton editSizesButton;

  @NonNull
  public final LinearLayout sizesContainer;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetForYouProfileBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView braSizeLabel, @NonNull LinearLayout buttonsContainer,
      @NonNull MaterialButton confirmSizesButton, @NonNull TextView dressSizeLabel,
      @NonNull MaterialButton editSizesButton, @NonNull LinearLayout sizesContainer,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.braSizeLabel = braSizeLabel;
    this.buttonsContainer = buttonsContainer;
    this.confirmSizesButton = confirmSizesButton;
    this.dressSizeLabel = dressSizeLabel;
    this.editSizesButton = editSizesButton;
    this.sizesContainer = sizesContainer;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetForYouProfileBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a break leaves the block it still holds the ID that
    // failed. For example, if braSizeLabel and buttonsContainer are found but confirmSizesButton
    // is not, the message names confirmSizesButton's resource.
    int id;
    missingId: {
      id = R.id.braSizeLabel;
      TextView braSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (braSizeLabel == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.confirmSizesButton;
      MaterialButton confirmSizesButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmSizesButton == null) {
        break missingId;
      }

      id = R.id.dressSizeLabel;
      TextView dressSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (dressSizeLabel == null) {
        break missingId;
      }

      id = R.id.editSizesButton;
      MaterialButton editSizesButton = ViewBindings.findChildViewById(rootView, id);
      if (editSizesButton == null) {
        break missingId;
      }

      id = R.id.sizesContainer;
      LinearLayout sizesContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizesContainer == null) {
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

      // The root cast comes last, after every child lookup succeeds, so a missing child is
      // reported before any ClassCastException for a root of the wrong type.
      return new WidgetForYouProfileBinding((MaterialCardView) rootView, braSizeLabel,
          buttonsContainer, confirmSizesButton, dressSizeLabel, editSizesButton, sizesContainer,
          subtitleTextView, titleTextView);
    }
    // Only reached via break missingId; the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
