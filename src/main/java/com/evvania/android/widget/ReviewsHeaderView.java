/*
 * Vertical white header for a product's reviews, showing the average score, a star bar, the total
 * count, one row per star level and a summary block. setDetails() fills the totals and hides the
 * whole header when there are no reviews. setSummary() separately fills the recommendation and fit
 * summary from a ProductReviews.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.catalog.product.ProductReviews;
import com.evvania.android.data.reviews.ReviewTotalModel;

public class ReviewsHeaderView extends LinearLayout {
    AMRatingBar ratingBar;
    TextView averageRatingTextView;
    TextView reviewsNumberTextView;
    ProductRatingsBarWidget fiveStarReviews;
    ProductRatingsBarWidget fourStarReviews;
    ProductRatingsBarWidget threeStarReviews;
    ProductRatingsBarWidget twoStarReviews;
    ProductRatingsBarWidget oneStarReviews;
    ProductReviewsSummary productReviewsSummary;

    public ReviewsHeaderView(Context context) {
        this(context, null);
    }

    public ReviewsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_product_reviews_header, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    public void setSummary(ProductReviews productReviews) {
        productReviewsSummary.setDetails(productReviews.recommendation_percentage, productReviews.getAverageFitRating());
    }

    public void setDetails(ReviewTotalModel reviewTotal) {
        // A null model or zero reviews hides the header; VISIBLE is restored at the end only on
        // the filled path.
        if (reviewTotal == null || reviewTotal.total_reviews == 0) {
            setVisibility(View.GONE);
            return;
        }

        final float rating = reviewTotal.getAverageRating();
        // One decimal place, for example 4.26 shows as "4.3", with the separator from the default
        // locale; Math.abs drops any sign in the text only, while the bar receives the raw rating.
        averageRatingTextView.setText(String.format("%.1f", Math.abs(rating)));
        ratingBar.setRating(rating);
        // The total is passed twice: once to pick the plural form and once as the format argument,
        // so 1 yields the singular form.
        reviewsNumberTextView.setText(getContext().getResources().getQuantityString(R.plurals.review_plurals, reviewTotal.total_reviews, reviewTotal.total_reviews));

        displayRatings(reviewTotal.total_reviews, reviewTotal.summary);
        setVisibility(View.VISIBLE);
    }

    private void displayRatings(int totalReviews, ReviewTotalModel.ReviewSummary summary) {
        // Each row receives the overall total along with its own star level and count.
        fiveStarReviews.setDetails(totalReviews, 5, summary.score_5);
        fourStarReviews.setDetails(totalReviews, 4, summary.score_4);
        threeStarReviews.setDetails(totalReviews, 3, summary.score_3);
        twoStarReviews.setDetails(totalReviews, 2, summary.score_2);
        oneStarReviews.setDetails(totalReviews, 1, summary.score_1);
    }
}
