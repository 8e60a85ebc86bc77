/*
 * Combines a product's review aggregates with an optional ReviewSummary into plain display values.
 * The averages and percentage always come from the product, while the counts come from the
 * summary.
 */
package com.evvania.android.data.reviews

import com.evvania.android.data.catalog.product.Product

class DisplayableReviewSummary(product: Product, reviewSummary: ReviewSummary?) {
  val recommendationPercentage: Int = product.reviews.recommendation_percentage
  val averageScore: Float = product.reviews.average_score
  val averageFitRating: String = product.reviews.averageFitRating

  /**
   * If the summary or its score breakdown is null, every count below is 0.
   */
  val numberOfRatings: Int = reviewSummary?.totalReviews ?: 0
  val fiveStarRatings: Int = reviewSummary?.summary?.score5 ?: 0
  val fourStarRatings: Int = reviewSummary?.summary?.score4 ?: 0
  val threeStarRatings: Int = reviewSummary?.summary?.score3 ?: 0
  val twoStarRatings: Int = reviewSummary?.summary?.score2 ?: 0
  val oneStarRatings: Int = reviewSummary?.summary?.score1 ?: 0
}
