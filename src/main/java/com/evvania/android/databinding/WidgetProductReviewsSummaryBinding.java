/*
 * Collects the six views of the widget_product_reviews_summary layout into final fields. inflate
 * attaches the layout's views to a caller's parent and then binds that parent, while bind can also
 * be called on its own and walks the six IDs in declaration order. Either all six are found and
 * stored, or the first absent ID is turned into its resource name and thrown.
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

public final class WidgetProductReviewsSummaryBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is typed as View because on the inflate path it is whatever
   * ViewGroup the caller supplied.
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

  private WidgetProductReviewsSummaryBinding(@NonNull View rootView,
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
  public static WidgetProductReviewsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would otherwise reach inflate and bind. Here it fails early with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent immediately, so each call adds another set of the layout's views to that
    // parent.
    inflater.inflate(R.layout.widget_product_reviews_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetProductReviewsSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting. With infoLabels and runsSmallLabel both absent, the checks
    // stop at infoLabels, and id is R.id.infoLabels when the message is built.
    missingId: {
      id = R.id.fitRatingAverageLabel;
      TextView fitRatingAverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (fitRatingAverageLabel == null) {
        break missingId;
      }

      id = R.id.fitRatingSummaryView;
      // FitRatingWidget is found the same way as the plain views, and only its declared type
      // differs. A different view class under this ID fails with ClassCastException.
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

      return new WidgetProductReviewsSummaryBinding(rootView, fitRatingAverageLabel,
          fitRatingSummaryView, infoLabels, recommendationsPercentageTextView, runsLargeLabel,
          runsSmallLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
