package com.evvania.android.ui.product.review;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvania.android.api.Resource;
import com.evvania.android.data.reviews.ReviewTotalModel;
import com.evvania.android.repository.CatalogRepository;

public class ProductReviewsViewModel extends ViewModel {
    /**
     * Holds only the last successful result; failures leave it unchanged.
     */
    private final MutableLiveData<ReviewTotalModel> reviewTotalModel = new MutableLiveData<>();

    private String productId;
    private CatalogRepository repository;

    /**
     * Must run before loadReviews, which uses repository and productId without checks.
     */
    public void init(String productId, CatalogRepository repository) {
        this.productId = productId;
        this.repository = repository;
    }

    public void loadReviews() {
        // One request only: page 0 with a limit of 2000. No later page is requested.
        loadReviews(2000, 0);
    }

    private void loadReviews(int limit, int page) {
        repository.getProductReviews(productId, limit, page, (Resource<ReviewTotalModel> resource) -> {
            switch (resource.status) {
                case SUCCESS:
                    // setValue must run on the main thread, so the repository callback has to
                    // arrive there.
                    reviewTotalModel.setValue(resource.data);
                    break;
                default:
                    break;
            }
        });
    }

    public MutableLiveData<ReviewTotalModel> getProductReview() {
        return reviewTotalModel;
    }
}
