/*
 * Shows a reviewer recommendation percentage and an average fit rating. setDetails updates both
 * parts. The fit text is turned into a score that drives both the rating widget and its label.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.util.TextFormatUtils;

public class ProductReviewsSummary extends LinearLayout {

  TextView recommendationsPercentageTextView;
  FitRatingWidget fitRatingSummaryView;
  TextView fitRatingAverageLabel;

  public ProductReviewsSummary(Context context) {
    this(context, null);
  }

  public ProductReviewsSummary(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.view_product_reviews_summary, this);
    ButterKnife.bind(this);
  }

  public void setDetails(int recommendations, String fitAverage) {
    setupRecommendationsPercentage(recommendations);
    setupAverageFitRating(fitAverage);
  }

  private void setupRecommendationsPercentage(int recommendations) {
    // Zero hides the line entirely. Any other value, for example 85, is formatted into the
    // reviewers_recommendation_average string and shown.
    if (recommendations == 0) {
      recommendationsPercentageTextView.setVisibility(View.GONE);
    } else {
      recommendationsPercentageTextView.setVisibility(View.VISIBLE);
      String text = getContext().getString(R.string.reviewers_recommendation_average, recommendations);
      recommendationsPercentageTextView.setText(text);
    }
  }

  private void setupAverageFitRating(String fitAverage) {
    // A null or empty fit value leaves the previous score and label unchanged.
    if (!TextUtils.isEmpty(fitAverage)) {
      int fitAverageScore = getFitScore(fitAverage);
      fitRatingSummaryView.setScore(fitAverageScore);
      String label = TextFormatUtils.getLabelForScore(getContext(), fitAverageScore);
      fitRatingAverageLabel.setText(label);
    }
  }

  /**
   * Exact, case-sensitive match on three phrases: "Runs Large" gives 3, "True to Size" 2 and "Runs
   * Small" 1. Anything else gives -1, which setupAverageFitRating still passes on to the widget
   * and label.
   */
  public int getFitScore(String fitAverage) {
    if ("Runs Large".equals(fitAverage)) {
      return 3;
    } else if ("True to Size".equals(fitAverage)) {
      return 2;
    } else if ("Runs Small".equals(fitAverage)) {
      return 1;
    }
    return -1;
  }
}
