/*
 * Gives typed access to the sixteen views of the widget_product_tile layout, whose root must be a
 * LinearLayout. Only bind is offered, so callers pass an already inflated tile view. bind checks
 * fifteen IDs one by one in a fixed order and throws, naming the first one it cannot find.
 * contentLayout is not looked up but is the root itself. A returned binding therefore holds every
 * view, and getRoot and contentLayout refer to the same object.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evvania.android.R;
import com.evvania.android.ui.product.item.CompactRelatedProductsWidget;
import com.evvania.android.widget.AMRatingBar;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.WishListButton;
import com.evvania.android.widget.base.tag.TagWidget;
import com.evvania.android.widget.gallery.PageIndicator;

public final class WidgetProductTileBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns it without a cast. bind casts the incoming view to
   * obtain it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView captionTextView;

  /**
   * Same object as rootView: it is set from the root rather than found by ID.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firstPriceTextView;

  @NonNull
  public final ViewPager2 galleryViewPager;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final ConstraintLayout priceContentLayout;

  /**
   * primaryTagWidget and secondaryTagWidget share the TagWidget type and are told apart only by
   * their IDs.
   */
  @NonNull
  public final TagWidget primaryTagWidget;

  @NonNull
  public final AMRatingBar ratingBar;

  @NonNull
  public final CompactRelatedProductsWidget relatedProductsWidget;

  @NonNull
  public final LinearLayout reviewsContentLayout;

  @NonNull
  public final TextView secondPriceTextView;

  @NonNull
  public final TagWidget secondaryTagWidget;

  @NonNull
  public final TextView totalReviewsTextView;

  @NonNull
  public final WishListButton wishListButton;

  /**
   * Takes rootView and contentLayout as separate parameters, even though bind passes the same
   * LinearLayout for both.
   */
  private WidgetProductTileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView captionTextView,
      @NonNull LinearLayout contentLayout, @NonNull TextView firstPriceTextView,
      @NonNull ViewPager2 galleryViewPager, @NonNull TextView nameTextView,
      @NonNull PageIndicator pageIndicator, @NonNull ConstraintLayout priceContentLayout,
      @NonNull TagWidget primaryTagWidget, @NonNull AMRatingBar ratingBar,
      @NonNull CompactRelatedProductsWidget relatedProductsWidget,
      @NonNull LinearLayout reviewsContentLayout, @NonNull TextView secondPriceTextView,
      @NonNull TagWidget secondaryTagWidget, @NonNull TextView totalReviewsTextView,
      @NonNull WishListButton wishListButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.captionTextView = captionTextView;
    this.contentLayout = contentLayout;
    this.firstPriceTextView = firstPriceTextView;
    this.galleryViewPager = galleryViewPager;
    this.nameTextView = nameTextView;
    this.pageIndicator = pageIndicator;
    this.priceContentLayout = priceContentLayout;
    this.primaryTagWidget = primaryTagWidget;
    this.ratingBar = ratingBar;
    this.relatedProductsWidget = relatedProductsWidget;
    this.reviewsContentLayout = reviewsContentLayout;
    this.secondPriceTextView = secondPriceTextView;
    this.secondaryTagWidget = secondaryTagWidget;
    this.totalReviewsTextView = totalReviewsTextView;
    this.wishListButton = wishListButton;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, which Java allows as a
   * covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductTileBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups follow one pattern: store the ID in id, look it up, break on null. The
    // first null decides the message, and later IDs are not checked at all.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.captionTextView;
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      // Not looked up, because the root itself is the content layout. The cast runs after
      // actionButton and captionTextView are found, so a root that is not a LinearLayout throws
      // ClassCastException only once those two exist.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.firstPriceTextView;
      TextView firstPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstPriceTextView == null) {
        break missingId;
      }

      id = R.id.galleryViewPager;
      // ViewPager2 is bound like any other view. bind only finds it and does not set up pages or
      // adapters.
      ViewPager2 galleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewPager == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.priceContentLayout;
      ConstraintLayout priceContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceContentLayout == null) {
        break missingId;
      }

      id = R.id.primaryTagWidget;
      TagWidget primaryTagWidget = ViewBindings.findChildViewById(rootView, id);
      if (primaryTagWidget == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AMRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.relatedProductsWidget;
      // The field has the same name as in the summary binding, but here it is typed
      // CompactRelatedProductsWidget.
      CompactRelatedProductsWidget relatedProductsWidget = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsWidget == null) {
        break missingId;
      }

      id = R.id.reviewsContentLayout;
      LinearLayout reviewsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsContentLayout == null) {
        break missingId;
      }

      id = R.id.secondPriceTextView;
      TextView secondPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondPriceTextView == null) {
        break missingId;
      }

      id = R.id.secondaryTagWidget;
      TagWidget secondaryTagWidget = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTagWidget == null) {
        break missingId;
      }

      id = R.id.totalReviewsTextView;
      TextView totalReviewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalReviewsTextView == null) {
        break missingId;
      }

      id = R.id.wishListButton;
      // This is the last lookup. If it succeeds, every required view is present and the binding
      // can be built.
      WishListButton wishListButton = ViewBindings.findChildViewById(rootView, id);
      if (wishListButton == null) {
        break missingId;
      }

      // rootView is cast again here. The cast for contentLayout already succeeded, so this one
      // cannot fail.
      return new WidgetProductTileBinding((LinearLayout) rootView, actionButton, captionTextView,
          contentLayout, firstPriceTextView, galleryViewPager, nameTextView, pageIndicator,
          priceContentLayout, primaryTagWidget, ratingBar, relatedProductsWidget,
          reviewsContentLayout, secondPriceTextView, secondaryTagWidget, totalReviewsTextView,
          wishListButton);
    }
    // Reached only by a break, with id naming the first of the fifteen lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
