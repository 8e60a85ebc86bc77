/*
 * Holds typed references into the challenger product item layout, a LinearLayout root. Besides the
 * caption, name, social text, image, badge, related-products and wish-list views, it has an offer
 * text, a prices layout, and first and second price text. bind casts the root into contentLayout
 * and looks up the remaining eleven children in alphabetical ID order. It breaks out at the first
 * child it cannot find and throws a NullPointerException naming it, so a returned binding has
 * every field non-null.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.RelatedProductsWidget;
import com.evvania.android.widget.WishListButton;

/** The view binding for {@code widget_product_item_challenger.xml} */
public final class WidgetProductItemChallengerBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot() can return it without a cast; it is the same instance as
   * contentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Looked up under the root like the price text views; bind does not check that those text views
   * sit inside this layout.
   */
  @NonNull
  public final LinearLayout pricesContentLayout;

  @NonNull
  public final RelatedProductsWidget relatedProductsWidget;

  @NonNull
  public final TextView secondPriceTextView;

  @NonNull
  public final TextView socialTextView;

  @NonNull
  public final ImageView sustainableBadge;

  @NonNull
  public final WishListButton wishListButton;

  private WidgetProductItemChallengerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView captionTextView, @NonNull LinearLayout contentLayout,
      @NonNull TextView firstPriceTextView, @NonNull AspectRatioImageView imageView,
      @NonNull TextView nameTextView, @NonNull TextView offerTextView,
      @NonNull LinearLayout pricesContentLayout,
      @NonNull RelatedProductsWidget relatedProductsWidget, @NonNull TextView secondPriceTextView,
      @NonNull TextView socialTextView, @NonNull ImageView sustainableBadge,
      @NonNull WishListButton wishListButton) {
    this.rootView = rootView;
    this.captionTextView = captionTextView;
    this.contentLayout = contentLayout;
    this.firstPriceTextView = firstPriceTextView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.offerTextView = offerTextView;
    this.pricesContentLayout = pricesContentLayout;
    this.relatedProductsWidget = relatedProductsWidget;
    this.secondPriceTextView = secondPriceTextView;
    this.socialTextView = socialTextView;
    this.sustainableBadge = sustainableBadge;
    this.wishListButton = wishListButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductItemChallengerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.captionTextView;
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      // The cast runs after the caption lookup, so a missing caption is reported before a root
      // that is not a LinearLayout would raise ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // firstPriceTextView and secondPriceTextView are looked up separately, with other views
      // between them; if both are missing, only firstPriceTextView is reported.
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
      // The widget must be a RelatedProductsWidget; a view of another class with this ID throws
      // ClassCastException at this assignment.
      RelatedProductsWidget relatedProductsWidget = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsWidget == null) {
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

      id = R.id.wishListButton;
      // Last lookup: reaching this check means the other ten children were all found.
      WishListButton wishListButton = ViewBindings.findChildViewById(rootView, id);
      if (wishListButton == null) {
        break missingId;
      }

      // Thirteen references go to the constructor; the root appears twice, as rootView and as
      // contentLayout.
      return new WidgetProductItemChallengerBinding((LinearLayout) rootView, captionTextView,
          contentLayout, firstPriceTextView, imageView, nameTextView, offerTextView,
          pricesContentLayout, relatedProductsWidget, secondPriceTextView, socialTextView,
          sustainableBadge, wishListButton);
    }
    // For example, a layout lacking only offerTextView passes the first four lookups and arrives
    // here with id set to the offerTextView ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
