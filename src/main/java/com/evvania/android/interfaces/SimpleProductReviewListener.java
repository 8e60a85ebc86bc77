/*
 * No-op implementation of the review listener, so subclasses override only the callbacks they need
 * and the rest do nothing.
 */
package com.evvania.android.interfaces;

import com.evvania.android.data.reviews.ProductReview;

public class SimpleProductReviewListener implements AddProductReviewListener {

    @Override
    public void onCancel() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSubmit(ProductReview.Builder reviewSubmission) {
    }
}
