/*
 * Binds the product review summary views: the fit rating widget, the labels container and four
 * text views for the average, the recommendation percentage and the two runs labels. inflate
 * attaches the layout to a parent and calls bind on that parent. bind looks up all six IDs in
 * order and returns a fully populated binding or throws on the first one missing.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.FitRatingWidget;

import java.util.Objects;

public final class ViewProductReviewsSummaryBinding implements ViewBinding {
  /**
   * The searched root view. getRoot gives it back unchanged, and after inflate it is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fitRatingAverageLabel;

  @NonNull
  public final FitRatingWidget fitRatingSummaryView;

  @NonNull
  public final FrameLayout infoLabels;

  @NonNull
  public final TextView recommendationsPercentageTextView;

  @NonNull
  public final TextView runsLargeLabel;

  @NonNull
  public final TextView runsSmallLabel;

  /**
   * Private, so all six view fields are non-null for any instance that exists.
   */
  private ViewProductReviewsSummaryBinding(@NonNull View rootView,
      @NonNull TextView fitRatingAverageLabel, @NonNull FitRatingWidget fitRatingSummaryView,
      @NonNull FrameLayout infoLabels, @NonNull TextView recommendationsPercentageTextView,
      @NonNull TextView runsLargeLabel, @NonNull TextView runsSmallLabel) {
    this.rootView = rootView;
    this.fitRatingAverageLabel = fitRatingAverageLabel;
    this.fitRatingSummaryView = fitRatingSummaryView;
    this.infoLabels = infoLabels;
    this.recommendationsPercentageTextView = recommendationsPercentageTextView;
    this.runsLargeLabel = runsLargeLabel;
    this.runsSmallLabel = runsSmallLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductReviewsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave the inflated views unattached and give bind nothing to search, so
    // it is rejected here.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_product_reviews_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductReviewsSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Searches stop at the first missing ID. If fitRatingAverageLabel and runsSmallLabel were both
    // absent, only fitRatingAverageLabel would be reported.
    missingId: {
      id = R.id.fitRatingAverageLabel;
      TextView fitRatingAverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (fitRatingAverageLabel == null) {
        break missingId;
      }

      id = R.id.fitRatingSummaryView;
      // FitRatingWidget is the declared type. A view with this ID of another class fails with
      // ClassCastException at this assignment.
      FitRatingWidget fitRatingSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (fitRatingSummaryView == null) {
        break missingId;
      }

      id = R.id.infoLabels;
      FrameLayout infoLabels = ViewBindings.findChildViewById(rootView, id);
      if (infoLabels == null) {
        break missingId;
      }

      id = R.id.recommendationsPercentageTextView;
      TextView recommendationsPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsPercentageTextView == null) {
        break missingId;
      }

      id = R.id.runsLargeLabel;
      TextView runsLargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (runsLargeLabel == null) {
        break missingId;
      }

      id = R.id.runsSmallLabel;
      TextView runsSmallLabel = ViewBindings.findChildViewById(rootView, id);
      if (runsSmallLabel == null) {
        break missingId;
      }

      return new ViewProductReviewsSummaryBinding(rootView, fitRatingAverageLabel,
          fitRatingSummaryView, infoLabels, recommendationsPercentageTextView, runsLargeLabel,
          runsSmallLabel);
    }
    // The numeric ID is resolved to its resource name so the message names the view, for example
    // one ending in "id/infoLabels".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
