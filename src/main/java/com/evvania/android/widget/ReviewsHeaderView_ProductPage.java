/*
 * Shows a product's review header: average rating with stars, review count, recommendation
 * percentage, average fit rating and a carousel of reviews. setSummary fills the recommendation
 * and fit texts. setDetails fills the rest, or hides the whole view when there are no reviews.
 * setListener should come before setDetails, because the carousel adapter gets the listener held
 * at that moment, while the view-all button reads it only when clicked.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.adapter.ReviewsPagerAdapter;
import com.evvania.android.data.ProductReviews;
import com.evvania.android.data.reviews.ReviewModel;
import com.evvania.android.data.reviews.ReviewTotalModel;
import com.evvania.android.interfaces.ProductReviewListener;
import com.evvania.android.interfaces.ReviewsHeaderInterface;

import java.util.ArrayList;

public class ReviewsHeaderView_ProductPage extends LinearLayout implements ReviewsHeaderInterface
{
    @BindView(R.id.rating_bar) AMRatingBar ratingBar;
    @BindView(R.id.text_average) TextView averageRatingTextView;
    @BindView(R.id.text_reviews_number) TextView reviewsNumberTextView;
    @BindView(R.id.button_view_all_reviews_top) View viewAllReviewsTopButton;
    @BindView(R.id.fit_rating) TextView fitRatingTextView;
    @BindView(R.id.text_recommendation_average) TextView recommendationsAverageTextView;
    @BindView(R.id.pager_carousel) ViewPager viewPager;

    private ProductReviewListener listener;
    private ReviewsPagerAdapter reviewsPagerAdapter;

    public ReviewsHeaderView_ProductPage(Context context)
    {
        this(context, null);
    }

    public ReviewsHeaderView_ProductPage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_product_reviews_header_product_page, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void setListener(ProductReviewListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void setSummary(ProductReviews productSummary)
    {
        // productSummary must not be null, because both fields are read without a check.
        setupRecommendationsAverage(productSummary.recommendation_percentage);
        setupAverageFitRating(productSummary.getAveragetFitRating());
    }

    private void setupAverageFitRating(String fitRating)
    {
        fitRatingTextView.setText(fitRating);
    }

    private void setupRecommendationsAverage(int recommendation_percentage)
    {
        // Zero hides the line; 85, for example, shows it with 85 filled into
        // reviewers_recommendation_average.
        if (recommendation_percentage == 0) {
            recommendationsAverageTextView.setVisibility(GONE);
        }
        else {
            recommendationsAverageTextView.setVisibility(VISIBLE);
            recommendationsAverageTextView.setText(getContext().getString(R.string.reviewers_recommendation_average, recommendation_percentage));
        }
    }

    @Override
    public void setDetails(ReviewTotalModel totalModel)
    {
        // A null model or zero reviews hides the whole header instead of showing empty values.
        if (totalModel == null || totalModel.total_reviews == 0) {
            setVisibility(GONE);
        }
        else {
            float average = totalModel.getAverageRating();
            // One decimal in the default locale, so 3.96 becomes 4.0; the star bar gets the raw
            // average.
            averageRatingTextView.setText(String.format("%.1f", Math.abs(average)));

            ratingBar.setRating(average);

            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            reviewsNumberTextView.setText(getContext().getResources().getQuantityString(R.plurals.review_plurals, totalModel.total_reviews, totalModel.total_reviews));

            displayReviews(totalModel.reviews);
            // The view-all button appears only above four reviews: 5 shows it, 4 hides it.
            displayViewAllReviewsButtons(totalModel.total_reviews > 4);
            setVisibility(VISIBLE);
        }
    }

    private void displayReviews(ArrayList<ReviewModel> reviews)
    {
        // A new adapter is built on every call and takes the listener as it is at that moment.
        reviewsPagerAdapter = new ReviewsPagerAdapter(getContext());
        reviewsPagerAdapter.setListener(listener);
        reviewsPagerAdapter.setReviews(reviews);

        // CarouselPagerTransformer scales and shifts the pages; false keeps the normal drawing
        // order.
        viewPager.setPageTransformer(false, new CarouselPagerTransformer(getContext()));
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.margin_m));
        viewPager.setAdapter(reviewsPagerAdapter);
        // Jumps without animation to the adapter's chosen first page.
        viewPager.setCurrentItem(reviewsPagerAdapter.getFirstPosition(), false);
    }

    private void displayViewAllReviewsButtons(boolean show)
    {
        int visibility = (show ? VISIBLE : GONE);
        viewAllReviewsTopButton.setVisibility(visibility);
    }

    @OnClick(R.id.button_view_all_reviews_top)
    void onViewAllReviewsButtonClick()
    {
        // Clicks before setListener are ignored.
        if (listener != null) {
            listener.onViewAllReviews();
        }
    }
}
