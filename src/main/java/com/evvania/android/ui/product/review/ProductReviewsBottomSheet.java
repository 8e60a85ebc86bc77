/*
 * Shows a product's reviews in a bottom sheet that opens fully expanded. The product travels in
 * the fragment arguments; onCreateView reads it, builds a header and adapter, then starts a
 * ViewModel load whose LiveData result hides the progress bar, fills the header details and hands
 * the review list to the adapter. The catalog repository comes from the application's injector and
 * is passed into the ViewModel.
 */
package com.evvania.android.ui.product.review;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.adapter.ReviewsAdapter;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.data.catalog.product.ProductModel;
import com.evvania.android.data.catalog.product.ProductReviews;
import com.evvania.android.data.reviews.ReviewTotalModel;
import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.widget.ReviewsHeaderView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ProductReviewsBottomSheet extends BottomSheetDialogFragment {
    public static void show(FragmentActivity context, ProductModel product) {
        newInstance(product).show(context.getSupportFragmentManager(), ProductReviewsBottomSheet.class.getSimpleName());
    }

    public static ProductReviewsBottomSheet newInstance(ProductModel product) {
        ProductReviewsBottomSheet fragment = new ProductReviewsBottomSheet();

        Bundle arguments = new Bundle();
        // The key "product" must match the one read in onCreateView.
        arguments.putParcelable("product", product);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Inject CatalogRepository catalogRepository;

    private Unbinder unbinder;
    private ReviewsHeaderView reviewsHeader;
    private ReviewsAdapter adapter;
    private ProductModel product;
    ProductReviewsViewModel productReviewsViewModel;

    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.title_text) TextView titleTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);

        // Injection has already run at this point, so catalogRepository is set before
        // setupViewModel passes it on.
        View view = inflater.inflate(R.layout.bottom_sheet_product_reviews, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Arguments exist only when the fragment came from newInstance; without them this line
        // throws.
        product = getArguments().getParcelable("product");

        // The header and adapter must exist first, because the observer registered in
        // setupViewModel writes to both.
        setupRecyclerView(product.reviews);
        setupViewModel(product.getId());
        setupTitle(product.name);

        AnalyticsManager.pushScreenView(getString(R.string.analytics_screen_reviews_page), getString(R.string.analytics_screen_reviews_page));

        return view;
    }

    private void setupTitle(String productName) {
        titleTextView.setText(getString(R.string.product_reviews_title, productName));
    }

    private void setupRecyclerView(ProductReviews reviews) {
        reviewsHeader = new ReviewsHeaderView(getActivity());
        // The header starts from the summary carried by the product; setDetails adds the loaded
        // details once the result arrives.
        reviewsHeader.setSummary(reviews);

        adapter = new ReviewsAdapter(getActivity(), reviewsHeader);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void setupViewModel(String productId) {
        // Scoped to this fragment, so a recreated view gets the same ViewModel while the fragment
        // lives; init then sets the id and repository again.
        productReviewsViewModel = ViewModelProviders.of(this).get(ProductReviewsViewModel.class);
        productReviewsViewModel.init(productId, catalogRepository);

        loadReviews();
        observeProductReviewsResponse();
    }

    private void loadReviews() {
        progressBar.setVisibility(View.VISIBLE);
        productReviewsViewModel.loadReviews();
    }

    protected void observeProductReviewsResponse() {
        // Observing after loadReviews still works, since LiveData hands a newly active observer
        // its latest value.
        productReviewsViewModel.getProductReview().observe(this, (ReviewTotalModel model) -> {
            progressBar.setVisibility(View.GONE);
            reviewsHeader.setDetails(model);
            adapter.setReviews(model.reviews);
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener((DialogInterface di) -> {
            BottomSheetDialog d = (BottomSheetDialog) di;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            // Skipping the collapsed state means a downward drag goes straight from expanded to
            // hidden.
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, and a second unbind would throw.
        unbinder.unbind();
    }
}
