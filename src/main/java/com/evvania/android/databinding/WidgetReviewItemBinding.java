/*
 * Holds typed references to the views of one review row, whose root is a RelativeLayout, so
 * callers can fill in the name, profile image, rating bar, fit rating, recommendation and message
 * without repeated lookups. The only entry point is bind. It takes an already inflated row, finds
 * each required child by id and hands them all to the private constructor. There is no inflate
 * method here, so the caller must inflate the row first. A missing child stops binding with a
 * NullPointerException that names the resource.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AMRatingBar;
import com.evvania.android.widget.FitRatingWidget;

public final class WidgetReviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root view, because bind passes the cast root both as rootView
   * and as this field. Changing its layout parameters or visibility therefore changes the whole
   * row.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView fitLabel;

  @NonNull
  public final FitRatingWidget fitRatingView;

  @NonNull
  public final TextView fitValueLabel;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final AMRatingBar ratingBar;

  @NonNull
  public final TextView recommendLabel;

  @NonNull
  public final TextView titleTextView;

  private WidgetReviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView fitLabel,
      @NonNull FitRatingWidget fitRatingView, @NonNull TextView fitValueLabel,
      @NonNull TextView messageTextView, @NonNull TextView nameTextView,
      @NonNull ImageView profileImageView, @NonNull AMRatingBar ratingBar,
      @NonNull TextView recommendLabel, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fitLabel = fitLabel;
    this.fitRatingView = fitRatingView;
    this.fitValueLabel = fitValueLabel;
    this.messageTextView = messageTextView;
    this.nameTextView = nameTextView;
    this.profileImageView = profileImageView;
    this.ratingBar = ratingBar;
    this.recommendLabel = recommendLabel;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetReviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast throws ClassCastException when the passed view is not a RelativeLayout, and it
      // does so before any child lookup happens. contentLayout needs no lookup because it is the
      // root itself.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // Lookups run in this fixed order, and id is overwritten before each one, so when several
      // children are missing the message names only the first. For example, with both fitLabel and
      // ratingBar absent, it reports fitLabel.
      id = R.id.fitLabel;
      TextView fitLabel = ViewBindings.findChildViewById(rootView, id);
      if (fitLabel == null) {
        break missingId;
      }

      id = R.id.fitRatingView;
      FitRatingWidget fitRatingView = ViewBindings.findChildViewById(rootView, id);
      if (fitRatingView == null) {
        break missingId;
      }

      id = R.id.fitValueLabel;
      TextView fitValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (fitValueLabel == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AMRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recommendLabel;
      TextView recommendLabel = ViewBindings.findChildViewById(rootView, id);
      if (recommendLabel == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetReviewItemBinding((RelativeLayout) rootView, contentLayout, fitLabel,
          fitRatingView, fitValueLabel, messageTextView, nameTextView, profileImageView, ratingBar,
          recommendLabel, titleTextView);
    }
    // This point is reached only through a break, when id still holds the id of the lookup that
    // failed. getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
