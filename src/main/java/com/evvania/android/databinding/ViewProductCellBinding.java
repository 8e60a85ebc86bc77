/*
 * Binds a product cell's views into final fields: caption, name, price and social text, the
 * product image, the related products widget, the badge image and the wish list button. inflate
 * attaches the layout to the caller's parent and passes that parent to bind. bind resolves each ID
 * in the order the fields are declared and throws a NullPointerException naming the first one that
 * is absent. Once built, the binding only hands out these references and its root.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.RelatedProductsWidget;
import com.evvania.android.widget.WishListButton;

import java.util.Objects;

public final class ViewProductCellBinding implements ViewBinding {
  /**
   * Returned by getRoot. Through inflate it is the parent argument, so the binding does not own a
   * separate root view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView captionTextView;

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

  /**
   * Every argument comes from a successful lookup in bind, which is the only caller.
   */
  private ViewProductCellBinding(@NonNull View rootView, @NonNull TextView captionTextView,
      @NonNull AspectRatioImageView imageView, @NonNull TextView nameTextView,
      @NonNull TextView priceTextView, @NonNull RelatedProductsWidget relatedProductsWidget,
      @NonNull TextView socialTextView, @NonNull ImageView sustainableBadge,
      @NonNull WishListButton wishListButton) {
    this.rootView = rootView;
    this.captionTextView = captionTextView;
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with message "parent" when parent is null, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The views are attached to parent here, so parent is searched next instead of a freshly
    // returned view.
    inflater.inflate(R.layout.view_product_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductCellBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first. A break leaves id pointing at the view just found missing,
    // which is the only value the error path reads.
    missingId: {
      id = R.id.captionTextView;
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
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

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.relatedProductsWidget;
      // The assignment casts the found view to RelatedProductsWidget. A view with this ID but a
      // different class throws ClassCastException instead of the missing-view exception.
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
      ImageView sustainableBadge = ViewBindings.findChildViewById(rootView, id);
      if (sustainableBadge == null) {
        break missingId;
      }

      id = R.id.wishListButton;
      // The final lookup. Reaching the constructor means all eight views were found under
      // rootView.
      WishListButton wishListButton = ViewBindings.findChildViewById(rootView, id);
      if (wishListButton == null) {
        break missingId;
      }

      return new ViewProductCellBinding(rootView, captionTextView, imageView, nameTextView,
          priceTextView, relatedProductsWidget, socialTextView, sustainableBadge, wishListButton);
    }
    // Builds the message from the resource name. A missing priceTextView, for example, reads
    // "Missing required view with ID: " plus a name ending in "id/priceTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
