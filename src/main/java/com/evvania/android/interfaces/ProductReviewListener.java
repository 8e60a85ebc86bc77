/*
 * Receives requests to show all reviews or a single review's details.
 */
package com.evvania.android.interfaces;

public interface ProductReviewListener {
    void onViewAllReviews();

    void onViewReviewDetails(String reviewString);
}
