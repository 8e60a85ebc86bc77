/*
 * Shows the rating header of a reviews page: the average score as a number and as stars, a
 * pluralized review count, one bar per star level and a recommendation and fit summary. The
 * constructor inflates the layout into this view and binds the fields, so every bound field is set
 * before any setter runs. Callers fill it through the ReviewsHeaderInterface methods: setDetails
 * fills the rating area from a totals model and hides the whole view when there is nothing to
 * show, while setSummary fills only the summary widget from a separate reviews object.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.ProductReviews;
import com.evvania.android.data.reviews.ReviewTotalModel;
import com.evvania.android.interfaces.ProductReviewListener;
import com.evvania.android.interfaces.ReviewsHeaderInterface;

public class ReviewsHeaderView_ReviewsPage extends LinearLayout implements ReviewsHeaderInterface {

    @BindView(R.id.rating_bar) AMRatingBar ratingBar;
    @BindView(R.id.average_rating) TextView averageRatingTextView;
    @BindView(R.id.reviews_number) TextView reviewsNumberTextView;
    @BindView(R.id.rating_5_reviews) ProductRatingsBarWidget fiveStarReviews;
    @BindView(R.id.rating_4_reviews) ProductRatingsBarWidget fourStarReviews;
    @BindView(R.id.rating_3_reviews) ProductRatingsBarWidget threeStarReviews;
    @BindView(R.id.rating_2_reviews) ProductRatingsBarWidget twoStarReviews;
    @BindView(R.id.rating_1_reviews) ProductRatingsBarWidget oneStarReviews;
    @BindView(R.id.product_reviews_summary) ProductReviewsSummary productReviewsSummary;

    public ReviewsHeaderView_ReviewsPage(Context context) {
        this(context, null);
    }

    public ReviewsHeaderView_ReviewsPage(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as the root attaches the layout's views straight to this
        // LinearLayout; binding has to come after, because the views it looks up only exist once
        // inflation is done.
        LayoutInflater.from(context).inflate(R.layout.view_product_reviews_header_reviews_page, this);
        ButterKnife.bind(this);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void setListener(ProductReviewListener listener) {
        //no need to set a review listener on this screen
    }

    @Override
    public void setSummary(ProductReviews productReviews) {
        // The recommendation percentage and average fit rating go through unchecked; unlike
        // setDetails, there is no null guard, so a null productReviews throws here.
        productReviewsSummary.setDetails(productReviews.recommendation_percentage, productReviews.getAveragetFitRating());
    }

    @Override
    public void setDetails(ReviewTotalModel productReviews) {
        // A null model or zero reviews hides the view with GONE so it takes no space; the early
        // return also keeps the lines below from reading a null summary.
        if (productReviews == null || productReviews.total_reviews == 0) {
            setVisibility(View.GONE);
            return;
        }

        float averageRating = productReviews.getAverageRating();
        // Rounds to one decimal in the default locale, e.g. 3.96 shows as "4.0" and some locales
        // print a comma; Math.abs changes only the text, the stars below still get the raw value.
        averageRatingTextView.setText(String.format("%.1f", Math.abs(averageRating)));
        ratingBar.setRating(averageRating);
        // The count both picks the plural form and fills its format argument, e.g. 1 selects the
        // singular string and 12 the plural one with 12 inserted.
        reviewsNumberTextView.setText(getContext().getResources().getQuantityString(R.plurals.review_plurals, productReviews.total_reviews, productReviews.total_reviews));
        displayRatings(productReviews.total_reviews, productReviews.summary);
        // Set back to visible because an earlier call with no reviews may have left the view GONE.
        setVisibility(View.VISIBLE);
    }

    /**
     * Each bar receives the overall total together with its star level and that level's count;
     * summary must not be null, since its fields are read directly.
     */
    private void displayRatings(int totalReviews, ReviewTotalModel.ReviewSummary summary) {
        fiveStarReviews.setDetails(totalReviews, 5, summary.score_5);
        fourStarReviews.setDetails(totalReviews, 4, summary.score_4);
        threeStarReviews.setDetails(totalReviews, 3, summary.score_3);
        twoStarReviews.setDetails(totalReviews, 2, summary.score_2);
        oneStarReviews.setDetails(totalReviews, 1, summary.score_1);
    }
}
