/*
 * Binds a wishlist item layout whose root is a ConstraintLayout. bind looks up each required child
 * view by resource ID and, if all are found, passes them to the private constructor, which stores
 * them in public final fields for callers to use directly. The first ID not found stops the lookup
 * and is reported by resource name in a NullPointerException, so a caller gets either a fully
 * populated binding or none.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.RelatedProductsWidget;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances are created only through bind, and getRoot returns the same ConstraintLayout object
 * that is also exposed as contentLayout.
 */
public final class WidgetWishlistItemControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView addToBagButton;

  @NonNull
  public final TextView captionTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final RelatedProductsWidget relatedProductsWidget;

  @NonNull
  public final FrameLayout removeFromWishlistButton;

  @NonNull
  public final TextView socialTextView;

  @NonNull
  public final ImageView sustainableBadge;

  /**
   * The constructor only assigns fields and does no checks, because bind is its only caller and
   * has already rejected any missing child.
   */
  private WidgetWishlistItemControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView addToBagButton, @NonNull TextView captionTextView,
      @NonNull ConstraintLayout contentLayout, @NonNull AspectRatioImageView imageView,
      @NonNull TextView nameTextView, @NonNull TextView priceTextView,
      @NonNull RelatedProductsWidget relatedProductsWidget,
      @NonNull FrameLayout removeFromWishlistButton, @NonNull TextView socialTextView,
      @NonNull ImageView sustainableBadge) {
    this.rootView = rootView;
    this.addToBagButton = addToBagButton;
    this.captionTextView = captionTextView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
    this.relatedProductsWidget = relatedProductsWidget;
    this.removeFromWishlistButton = removeFromWishlistButton;
    this.socialTextView = socialTextView;
    this.sustainableBadge = sustainableBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWishlistItemControlBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that after a break it still holds the ID that was not
    // found; for example, if nameTextView is absent, the exception names R.id.nameTextView.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw below; lookups run in a fixed order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.addToBagButton;
      // findChildViewById searches the views under rootView for the ID and returns null when none
      // matches.
      MaterialCardView addToBagButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBagButton == null) {
        break missingId;
      }

      id = R.id.captionTextView;
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      // The root view itself serves as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.relatedProductsWidget;
      RelatedProductsWidget relatedProductsWidget = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsWidget == null) {
        break missingId;
      }

      id = R.id.removeFromWishlistButton;
      FrameLayout removeFromWishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFromWishlistButton == null) {
        break missingId;
      }

      id = R.id.socialTextView;
      TextView socialTextView = ViewBindings.findChildViewById(rootView, id);
      if (socialTextView == null) {
        break missingId;
      }

      id = R.id.sustainableBadge;
      ImageView sustainableBadge = ViewBindings.findChildViewById(rootView, id);
      if (sustainableBadge == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeed, and rootView has already passed
      // the ConstraintLayout cast made for contentLayout, so this cast cannot fail here.
      return new WidgetWishlistItemControlBinding((ConstraintLayout) rootView, addToBagButton,
          captionTextView, contentLayout, imageView, nameTextView, priceTextView,
          relatedProductsWidget, removeFromWishlistButton, socialTextView, sustainableBadge);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and it
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
