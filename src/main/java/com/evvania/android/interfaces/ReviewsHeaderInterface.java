/*
 * A reviews header that takes a listener for review navigation, plus summary and detail data to
 * display.
 */
package com.evvania.android.interfaces;

import com.evvania.android.data.ProductReviews;
import com.evvania.android.data.reviews.ReviewTotalModel;

public interface ReviewsHeaderInterface {
    void setListener(ProductReviewListener listener);

    void setSummary(ProductReviews reviewSummary);

    void setDetails(ReviewTotalModel reviewsModel);
}
