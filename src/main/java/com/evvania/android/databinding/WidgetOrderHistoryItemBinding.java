/*
 * Gives typed access to the views of an order history row whose root is a RelativeLayout: two
 * aspect-ratio images, four text views, a reorder button and the root itself as contentView. bind
 * casts the root before any lookup, then looks up seven children in a fixed order, throwing on the
 * first one absent. Callers inflate the layout themselves, since only bind is offered. The
 * finished holder exposes the same RelativeLayout both as its root and as contentView.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.MaterialButton;

public final class WidgetOrderHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView eligibleForChargeTextView;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final TextView itemsNumberTextView;

  @NonNull
  public final AspectRatioImageView multipleItemsBgImage;

  @NonNull
  public final MaterialButton reorderButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetOrderHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull TextView eligibleForChargeTextView,
      @NonNull AspectRatioImageView imageView, @NonNull TextView itemsNumberTextView,
      @NonNull AspectRatioImageView multipleItemsBgImage, @NonNull MaterialButton reorderButton,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.eligibleForChargeTextView = eligibleForChargeTextView;
    this.imageView = imageView;
    this.itemsNumberTextView = itemsNumberTextView;
    this.multipleItemsBgImage = multipleItemsBgImage;
    this.reorderButton = reorderButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Expects an already inflated root that is a RelativeLayout; there is no inflate method here.
   */
  @NonNull
  public static WidgetOrderHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // at once, before any missing-id check; id is still unassigned here, which is allowed
      // because the cast cannot break out of the block.
      RelativeLayout contentView = (RelativeLayout) rootView;

      // From here on each lookup sets id first, so a break always leaves id naming the child that
      // could not be found.
      id = R.id.eligibleForChargeTextView;
      TextView eligibleForChargeTextView = ViewBindings.findChildViewById(rootView, id);
      if (eligibleForChargeTextView == null) {
        break missingId;
      }

      // The main image and the background for multi-item orders share the AspectRatioImageView
      // type; a view with the right id but another class fails at the assignment with
      // ClassCastException.
      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemsNumberTextView;
      TextView itemsNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemsNumberTextView == null) {
        break missingId;
      }

      id = R.id.multipleItemsBgImage;
      AspectRatioImageView multipleItemsBgImage = ViewBindings.findChildViewById(rootView, id);
      if (multipleItemsBgImage == null) {
        break missingId;
      }

      id = R.id.reorderButton;
      MaterialButton reorderButton = ViewBindings.findChildViewById(rootView, id);
      if (reorderButton == null) {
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

      // rootView is cast once more, so the root and contentView fields hold the same object.
      return new WidgetOrderHistoryItemBinding((RelativeLayout) rootView, contentView,
          eligibleForChargeTextView, imageView, itemsNumberTextView, multipleItemsBgImage,
          reorderButton, subtitleTextView, titleTextView);
    }
    // Runs only after a break; if only titleTextView is missing, the six earlier lookups succeed
    // and the message ends with package:id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
