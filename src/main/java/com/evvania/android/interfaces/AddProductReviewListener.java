/*
 * Callback contract for a product review flow, covering cancel, start, and submit with a review
 * builder.
 */
package com.evvania.android.interfaces;

import com.evvania.android.data.reviews.ProductReview;

public interface AddProductReviewListener {
    void onCancel();

    void onStart();

    void onSubmit(ProductReview.Builder reviewSubmission);
}
