/*
 * Binds the six views of a recommendation cell: a check box, discounted and full price texts, an
 * image, a shape text and a size text, all added into the caller's container. inflate attaches the
 * layout's views to parent and binds parent, so the root is the container passed in. bind looks
 * the six views up in field order and throws an exception on the first id it cannot find. Once
 * built, a binding keeps the same view references for its whole life.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class ViewCrossSellProductRecommendationCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView discountedPriceTextView;

  @NonNull
  public final TextView fullPriceTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView shapeTextView;

  @NonNull
  public final TextView sizeTextView;

  private ViewCrossSellProductRecommendationCellBinding(@NonNull View rootView,
      @NonNull CheckBox checkBox, @NonNull TextView discountedPriceTextView,
      @NonNull TextView fullPriceTextView, @NonNull ImageView imageView,
      @NonNull TextView shapeTextView, @NonNull TextView sizeTextView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.discountedPriceTextView = discountedPriceTextView;
    this.fullPriceTextView = fullPriceTextView;
    this.imageView = imageView;
    this.shapeTextView = shapeTextView;
    this.sizeTextView = sizeTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrossSellProductRecommendationCellBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // the message "parent" before any view is created.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent and returns it, so bind runs on parent
    // rather than on a new root.
    inflater.inflate(R.layout.view_cross_sell_product_recommendation_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCrossSellProductRecommendationCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The check box is sought first, so its id is the one reported when it is absent, whatever
      // else is missing.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.discountedPriceTextView;
      TextView discountedPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountedPriceTextView == null) {
        break missingId;
      }

      id = R.id.fullPriceTextView;
      TextView fullPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullPriceTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      // A view with this id that is not an ImageView fails the cast on assignment with
      // ClassCastException instead of being treated as missing.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shapeTextView;
      TextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.sizeTextView;
      TextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; if any lookup fails, the views already
      // found are discarded.
      return new ViewCrossSellProductRecommendationCellBinding(rootView, checkBox,
          discountedPriceTextView, fullPriceTextView, imageView, shapeTextView, sizeTextView);
    }
    // Example message when the check box is absent: "Missing required view with ID:
    // com.evvania.android:id/checkBox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
