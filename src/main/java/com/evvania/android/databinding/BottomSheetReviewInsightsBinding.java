/*
 * Gives typed access to the bottom_sheet_review_insights layout, whose LinearLayout root contains
 * two custom widget classes, a button of the app's own MaterialButton class, a NestedScrollView
 * and more. inflate creates the tree and calls bind, which casts the root for dialogContent and
 * finds seven children by id in order. bind throws a NullPointerException naming the first missing
 * id; otherwise it returns a binding whose fields stay fixed. getRoot and dialogContent return the
 * same LinearLayout.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.product.review.insights.widget.ReviewInsightsFeedbackWidget;
import com.evvania.android.ui.product.review.insights.widget.ReviewInsightsSummaryWidget;
import com.evvania.android.widget.MaterialButton;

public final class BottomSheetReviewInsightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final ReviewInsightsFeedbackWidget feedbackWidget;

  @NonNull
  public final ReviewInsightsSummaryWidget reviewInsightsSummaryWidget;

  @NonNull
  public final MaterialButton reviewsButton;

  @NonNull
  public final LinearLayout reviewsContentLayout;

  /**
   * Must be a NestedScrollView; another scroll view class under R.id.scrollView fails the cast in
   * bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so a binding exists only after bind has found all seven children; the root arrives
   * twice, as rootView and as dialogContent.
   */
  private BottomSheetReviewInsightsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull ImageView drawerHandleImageView,
      @NonNull ReviewInsightsFeedbackWidget feedbackWidget,
      @NonNull ReviewInsightsSummaryWidget reviewInsightsSummaryWidget,
      @NonNull MaterialButton reviewsButton, @NonNull LinearLayout reviewsContentLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.drawerHandleImageView = drawerHandleImageView;
    this.feedbackWidget = feedbackWidget;
    this.reviewInsightsSummaryWidget = reviewInsightsSummaryWidget;
    this.reviewsButton = reviewsButton;
    this.reviewsContentLayout = reviewsContentLayout;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReviewInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from the parent
    // without adding the root. The later addView, run only on request, needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_review_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReviewInsightsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is recorded.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.feedbackWidget;
      // The widget's class is inferred from the variable type, so a view found under this id but
      // of another class raises ClassCastException rather than the missing-view error.
      ReviewInsightsFeedbackWidget feedbackWidget = ViewBindings.findChildViewById(rootView, id);
      if (feedbackWidget == null) {
        break missingId;
      }

      id = R.id.reviewInsightsSummaryWidget;
      ReviewInsightsSummaryWidget reviewInsightsSummaryWidget = ViewBindings.findChildViewById(rootView, id);
      if (reviewInsightsSummaryWidget == null) {
        break missingId;
      }

      // With reviewsButton and scrollView both absent, the block is left here, at the fourth
      // lookup, and the message names reviewsButton.
      id = R.id.reviewsButton;
      MaterialButton reviewsButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewsButton == null) {
        break missingId;
      }

      id = R.id.reviewsContentLayout;
      LinearLayout reviewsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsContentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetReviewInsightsBinding((LinearLayout) rootView, dialogContent,
          drawerHandleImageView, feedbackWidget, reviewInsightsSummaryWidget, reviewsButton,
          reviewsContentLayout, scrollView, titleTextView);
    }
    // getResourceName turns the recorded id into its resource name; this line is reached only
    // after a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
