/*
 * Looks up the controls of a reviews header inside an already inflated LinearLayout and holds them
 * as final fields for direct access. The constructor is private, so the static bind method is the
 * only way to build an instance. bind searches the root's descendants for each required id in a
 * fixed order and stops at the first one it cannot find. A missing view ends in a
 * NullPointerException naming that id, so a returned binding has every field non-null. The root
 * itself doubles as contentLayout, so both references point to the same view object.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.product.details.widget.summary.ProductReviewsSummaryWidget;
import com.evvania.android.widget.AMRatingBar;
import com.evvania.android.widget.ProductRatingsBarWidget;

public final class WidgetReviewsHeaderBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageRatingTextView;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, because a child
   * lookup never matches the root itself.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProductRatingsBarWidget fiveStarReviews;

  @NonNull
  public final ProductRatingsBarWidget fourStarReviews;

  @NonNull
  public final ProductRatingsBarWidget oneStarReviews;

  @NonNull
  public final ProductReviewsSummaryWidget productReviewsSummary;

  @NonNull
  public final AMRatingBar ratingBar;

  @NonNull
  public final TextView reviewsNumberTextView;

  @NonNull
  public final ProductRatingsBarWidget threeStarReviews;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ProductRatingsBarWidget twoStarReviews;

  private WidgetReviewsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageRatingTextView, @NonNull LinearLayout contentLayout,
      @NonNull ProductRatingsBarWidget fiveStarReviews,
      @NonNull ProductRatingsBarWidget fourStarReviews,
      @NonNull ProductRatingsBarWidget oneStarReviews,
      @NonNull ProductReviewsSummaryWidget productReviewsSummary, @NonNull AMRatingBar ratingBar,
      @NonNull TextView reviewsNumberTextView, @NonNull ProductRatingsBarWidget threeStarReviews,
      @NonNull RelativeLayout topLayout, @NonNull ProductRatingsBarWidget twoStarReviews) {
    this.rootView = rootView;
    this.averageRatingTextView = averageRatingTextView;
    this.contentLayout = contentLayout;
    this.fiveStarReviews = fiveStarReviews;
    this.fourStarReviews = fourStarReviews;
    this.oneStarReviews = oneStarReviews;
    this.productReviewsSummary = productReviewsSummary;
    this.ratingBar = ratingBar;
    this.reviewsNumberTextView = reviewsNumberTextView;
    this.threeStarReviews = threeStarReviews;
    this.topLayout = topLayout;
    this.twoStarReviews = twoStarReviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetReviewsHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so the code after the labeled block
    // knows which one to report when a lookup fails.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below; reaching the return means all ten child lookups succeeded.
    missingId: {
      id = R.id.averageRatingTextView;
      // findChildViewById searches only below the root and returns null when no descendant has the
      // id, which is what each null check below relies on.
      TextView averageRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; because it runs
      // after the first lookup, a missing averageRatingTextView is reported before a wrong root
      // type is.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.fiveStarReviews;
      ProductRatingsBarWidget fiveStarReviews = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarReviews == null) {
        break missingId;
      }

      id = R.id.fourStarReviews;
      ProductRatingsBarWidget fourStarReviews = ViewBindings.findChildViewById(rootView, id);
      if (fourStarReviews == null) {
        break missingId;
      }

      id = R.id.oneStarReviews;
      ProductRatingsBarWidget oneStarReviews = ViewBindings.findChildViewById(rootView, id);
      if (oneStarReviews == null) {
        break missingId;
      }

      id = R.id.productReviewsSummary;
      ProductReviewsSummaryWidget productReviewsSummary = ViewBindings.findChildViewById(rootView, id);
      if (productReviewsSummary == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AMRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reviewsNumberTextView;
      TextView reviewsNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsNumberTextView == null) {
        break missingId;
      }

      id = R.id.threeStarReviews;
      ProductRatingsBarWidget threeStarReviews = ViewBindings.findChildViewById(rootView, id);
      if (threeStarReviews == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.twoStarReviews;
      ProductRatingsBarWidget twoStarReviews = ViewBindings.findChildViewById(rootView, id);
      if (twoStarReviews == null) {
        break missingId;
      }

      return new WidgetReviewsHeaderBinding((LinearLayout) rootView, averageRatingTextView,
          contentLayout, fiveStarReviews, fourStarReviews, oneStarReviews, productReviewsSummary,
          ratingBar, reviewsNumberTextView, threeStarReviews, topLayout, twoStarReviews);
    }
    // getResourceName turns the numeric id into its package:type/entry form. Lookups run in field
    // order, so only the first missing view is named; with both fourStarReviews and twoStarReviews
    // absent, the message names fourStarReviews.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
