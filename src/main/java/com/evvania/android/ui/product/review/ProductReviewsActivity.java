/*
 * Shows the full review list for a product passed in the launch intent, under a summary header,
 * and can jump to one requested review. onCreate reads the product and review id, builds the
 * header and adapter, attaches them to the list, then initialises the view model with the product
 * id and the injected catalog repository and starts observing it. onStart triggers a load while
 * the list is empty. Each emitted result hides the spinner, fills the header and adapter, and
 * tries the scroll, with shouldScrollToReview shared between the observer and scrollToReview so
 * the jump happens once.
 */
package com.evvania.android.ui.product.review;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.adapter.ReviewsAdapter;
import com.evvania.android.analytics.AnalyticsTracker;
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen;
import com.evvania.android.data.ProductModel;
import com.evvania.android.data.reviews.ReviewModel;
import com.evvania.android.interfaces.ProductReviewListener;
import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.ui.base.SecondaryActivity;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.util.DrawableUtils;
import com.evvania.android.util.ViewUtils;
import com.evvania.android.widget.ReviewsHeaderView_ReviewsPage;

public class ProductReviewsActivity extends SecondaryActivity implements ProductReviewListener
{
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.product_reviews_list) RecyclerView recyclerView;

    private ReviewsAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private ReviewsHeaderView_ReviewsPage reviewsHeader;

    private ProductModel product;
    private String reviewId;
    /**
     * Stays true until a matching review is found, so every later result retries the scroll until
     * then.
     */
    private boolean shouldScrollToReview = true;

    ProductReviewsViewModel productReviewsViewModel;

    @Inject CatalogRepository catalogRepository;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // Entry animation: slides up from the bottom while the previous screen stays.
        overridePendingTransition(R.anim.screen_slide_in_from_bottom, R.anim.stay);

        super.onCreate(savedInstanceState);

        EvvaNia evvaNiaApplication = (EvvaNia) getApplication();
        // Injection must run before init below, which uses catalogRepository.
        evvaNiaApplication.getAppComponent().inject(this);

        setContentView(R.layout.activity_product_reviews);
        ButterKnife.bind(this);

        // getExtras is assumed non-null and to hold a product, as newIntent supplies. A missing
        // reviewId falls back to an empty string, which makes scrollToReview return at once.
        product = getIntent().getExtras().getParcelable("product");
        reviewId = getIntent().getExtras().getString("reviewId", "");

        setupToolbarWithTitle(getString(R.string.product_reviews_title, product.name));
        getSupportActionBar().setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(getResources().getDrawable(R.drawable.close_icon_dark), getResources().getColor(android.R.color.black)));

        reviewsHeader = new ReviewsHeaderView_ReviewsPage(this);
        reviewsHeader.setSummary(product.reviews);

        // The adapter must exist before setupRecyclerView, which attaches it to the list.
        adapter = new ReviewsAdapter(this, reviewsHeader);
        reviewsHeader.setListener(this);

        setupRecyclerView(recyclerView);

        productReviewsViewModel = ViewModelProviders.of(this).get(ProductReviewsViewModel.class);
        productReviewsViewModel.init(product.getId(), catalogRepository);

        observeProductReviewsResponse();

        AnalyticsTracker.getInstance().trackScreen(new AnalyticsScreen(product.permalink, getString(R.string.analytics_screen_reviews_page), getString(R.string.analytics_screen_reviews_page)));
    }

    private void setupRecyclerView(RecyclerView recyclerView)
    {
        recyclerView.setHasFixedSize(true);

        linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override protected void onStart()
    {
        super.onStart();

        // Loads only while the adapter reports no items, so returning to a screen that already
        // shows reviews does not fetch again.
        if (adapter.getItemCount() == 0) loadReviews();
    }

    private void loadReviews()
    {
        // The list stays hidden and the spinner shown until the observer receives a result and
        // reverses both.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        productReviewsViewModel.loadReviews();
    }

    protected void observeProductReviewsResponse()
    {
        productReviewsViewModel.getProductReview().observe(this, reviewTotalModel -> {
            progressBar.setVisibility(View.GONE);

            reviewsHeader.setDetails(reviewTotalModel);

            adapter.setReviews(reviewTotalModel.reviews);
            recyclerView.setVisibility(View.VISIBLE);

            // Once the reviews are loaded, take the user directly to the requested review
            if (shouldScrollToReview) scrollToReview(reviewId);
        });
    }

    private void scrollToReview(String reviewId)
    {
        // TextUtils.isEmpty also covers a null id, which newIntent can pass through.
        if (TextUtils.isEmpty(reviewId)) return;

        // Linear search over the adapter's items by id. For example, a match at position 4
        // smooth-scrolls to 4 and clears the flag, so later results leave the position alone; no
        // match leaves the flag set.
        for (int i = 0; i < adapter.getItemCount(); i++)
        {
            ReviewModel review = adapter.getItem(i);

            if (reviewId.equals(review.id))
            {
                ViewUtils.smoothScrollToPosition(recyclerView, i);
                shouldScrollToReview = false;

                break;
            }
        }
    }

    @Override public void onViewAllReviews()
    {
        // no action needed here
    }

    @Override public void onViewReviewDetails(String reviewId)
    {
        // no action needed here
    }

    public static Intent newIntent(Context context, ProductModel product, String reviewId)
    {
        Intent i = new Intent(context, ProductReviewsActivity.class);
        i.putExtra("product", product);
        i.putExtra("reviewId", reviewId);
        return i;
    }

    @Override public void finish()
    {
        overridePendingTransition(R.anim.stay, R.anim.screen_slide_out_to_bottom);

        // Reports RESULT_OK with an empty intent whenever the screen finishes.
        setResult(RESULT_OK, new Intent());

        super.finish();
    }
}
