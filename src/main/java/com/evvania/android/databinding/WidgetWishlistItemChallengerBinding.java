/*
 * Binds the views of a wishlist item card: image, name, caption, prices, offer and social text, a
 * sustainability badge, related products, and add-to-bag and remove buttons. bind is the only
 * entry point; it takes an already inflated root that must be a LinearLayout. That root also
 * serves as the content layout, while every other field comes from an ID lookup under it. If all
 * twelve lookups succeed, bind returns a binding with no null fields; otherwise it throws, naming
 * the first ID that was not found.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.RelatedProductsWidget;
import com.google.android.material.card.MaterialCardView;

public final class WidgetWishlistItemChallengerBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot returns that type. contentLayout refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a MaterialCardView, not a button class. The layout must give this ID a
   * MaterialCardView or a subclass, or the lookup fails with a ClassCastException.
   */
  @NonNull
  public final MaterialCardView addToBagButton;

  @NonNull
  public final TextView captionTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firstPriceTextView;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView offerTextView;

  @NonNull
  public final LinearLayout pricesContentLayout;

  @NonNull
  public final RelatedProductsWidget relatedProductsWidget;

  /**
   * Bound as a FrameLayout, so the remove control is a container that this code reaches through
   * its ID.
   */
  @NonNull
  public final FrameLayout removeFromWishlistButton;

  @NonNull
  public final TextView secondPriceTextView;

  @NonNull
  public final TextView socialTextView;

  @NonNull
  public final ImageView sustainableBadge;

  private WidgetWishlistItemChallengerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView addToBagButton, @NonNull TextView captionTextView,
      @NonNull LinearLayout contentLayout, @NonNull TextView firstPriceTextView,
      @NonNull AspectRatioImageView imageView, @NonNull TextView nameTextView,
      @NonNull TextView offerTextView, @NonNull LinearLayout pricesContentLayout,
      @NonNull RelatedProductsWidget relatedProductsWidget,
      @NonNull FrameLayout removeFromWishlistButton, @NonNull TextView secondPriceTextView,
      @NonNull TextView socialTextView, @NonNull ImageView sustainableBadge) {
    this.rootView = rootView;
    this.addToBagButton = addToBagButton;
    this.captionTextView = captionTextView;
    this.contentLayout = contentLayout;
    this.firstPriceTextView = firstPriceTextView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.offerTextView = offerTextView;
    this.pricesContentLayout = pricesContentLayout;
    this.relatedProductsWidget = relatedProductsWidget;
    this.removeFromWishlistButton = removeFromWishlistButton;
    this.secondPriceTextView = secondPriceTextView;
    this.socialTextView = socialTextView;
    this.sustainableBadge = sustainableBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Every child except contentLayout is found by ID in the order written. If imageView and
   * nameTextView are both absent, the error names imageView.
   */
  @NonNull
  public static WidgetWishlistItemChallengerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.addToBagButton;
      MaterialCardView addToBagButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBagButton == null) {
        break missingId;
      }

      id = R.id.captionTextView;
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      // The root is reused as the content layout, so this step needs no ID and cannot break out. A
      // root that is not a LinearLayout fails here with a ClassCastException, but only after the
      // first two lookups have succeeded; if either of those is missing, the missing ID is
      // reported first.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.firstPriceTextView;
      TextView firstPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstPriceTextView == null) {
        break missingId;
      }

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

      id = R.id.offerTextView;
      TextView offerTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTextView == null) {
        break missingId;
      }

      id = R.id.pricesContentLayout;
      LinearLayout pricesContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricesContentLayout == null) {
        break missingId;
      }

      id = R.id.relatedProductsWidget;
      // RelatedProductsWidget is an app view class. A view of another class under this ID throws a
      // ClassCastException on this assignment rather than a missing-view error.
      RelatedProductsWidget relatedProductsWidget = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsWidget == null) {
        break missingId;
      }

      id = R.id.removeFromWishlistButton;
      FrameLayout removeFromWishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFromWishlistButton == null) {
        break missingId;
      }

      id = R.id.secondPriceTextView;
      TextView secondPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondPriceTextView == null) {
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

      // The root is cast to LinearLayout a second time here. That cast cannot fail, because the
      // same cast already succeeded when contentLayout was assigned.
      return new WidgetWishlistItemChallengerBinding((LinearLayout) rootView, addToBagButton,
          captionTextView, contentLayout, firstPriceTextView, imageView, nameTextView, offerTextView,
          pricesContentLayout, relatedProductsWidget, removeFromWishlistButton, secondPriceTextView,
          socialTextView, sustainableBadge);
    }
    // id holds the ID of the lookup that broke out. The message then reads like "Missing required
    // view with ID: com.evvania.android:id/sustainableBadge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
