/*
 * Gives typed access to the product item tile laid out in a ConstraintLayout: caption, name, price
 * and social text, the product image, a sustainability badge image, a related-products widget and
 * a wish-list button. bind treats the root as contentLayout and looks up the other eight views one
 * after another in alphabetical ID order. The first absent view stops the bind and is named in the
 * thrown NullPointerException. Every field is final and set once by the private constructor, which
 * only bind calls.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.RelatedProductsWidget;
import com.evvania.android.widget.WishListButton;

/** The view binding for {@code widget_product_item.xml} */
public final class WidgetProductItemBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the same instance is also exposed as contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView socialTextView;

  @NonNull
  public final ImageView sustainableBadge;

  @NonNull
  public final WishListButton wishListButton;

  private WidgetProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captionTextView, @NonNull ConstraintLayout contentLayout,
      @NonNull AspectRatioImageView imageView, @NonNull TextView nameTextView,
      @NonNull TextView priceTextView, @NonNull RelatedProductsWidget relatedProductsWidget,
      @NonNull TextView socialTextView, @NonNull ImageView sustainableBadge,
      @NonNull WishListButton wishListButton) {
    this.rootView = rootView;
    this.captionTextView = captionTextView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
    this.relatedProductsWidget = relatedProductsWidget;
    this.socialTextView = socialTextView;
    this.sustainableBadge = sustainableBadge;
    this.wishListButton = wishListButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // captionTextView is checked before the root cast, so a missing caption is reported even
      // when the root is not a ConstraintLayout.
      id = R.id.captionTextView;
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.imageView;
      // The assignment casts whatever the lookup returns to AspectRatioImageView, so a plain
      // ImageView with this ID throws ClassCastException here.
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

      id = R.id.socialTextView;
      TextView socialTextView = ViewBindings.findChildViewById(rootView, id);
      if (socialTextView == null) {
        break missingId;
      }

      id = R.id.sustainableBadge;
      // Unlike imageView, the badge is typed as a plain ImageView, so any ImageView subclass with
      // this ID is accepted.
      ImageView sustainableBadge = ViewBindings.findChildViewById(rootView, id);
      if (sustainableBadge == null) {
        break missingId;
      }

      id = R.id.wishListButton;
      WishListButton wishListButton = ViewBindings.findChildViewById(rootView, id);
      if (wishListButton == null) {
        break missingId;
      }

      // Ten references go to the constructor, with the root passed twice: once as rootView and
      // once as contentLayout.
      return new WidgetProductItemBinding((ConstraintLayout) rootView, captionTextView,
          contentLayout, imageView, nameTextView, priceTextView, relatedProductsWidget,
          socialTextView, sustainableBadge, wishListButton);
    }
    // If, say, both the price and the social text are absent, id holds the priceTextView ID,
    // because that lookup ran first and broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
