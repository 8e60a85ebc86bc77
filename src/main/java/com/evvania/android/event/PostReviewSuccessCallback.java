/*
 * Signals a successful review post and carries the rated product passed to the constructor, which
 * has no setter.
 */
package com.evvania.android.event;

import com.evvania.android.data.reviews.RatedProduct;

public class PostReviewSuccessCallback {
    private RatedProduct ratedProduct;

    public PostReviewSuccessCallback(RatedProduct product) {
        ratedProduct = product;
    }

    public RatedProduct getRatedProduct() {
        return ratedProduct;
    }
}
