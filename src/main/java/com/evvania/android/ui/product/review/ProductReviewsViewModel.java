/*
 * Fetches a product's reviews through the repository and publishes them as a ReviewTotalModel on
 * one LiveData. init must run before loadReviews, because the load reads productId and repository;
 * the converted result is what observers receive.
 */
package com.evvania.android.ui.product.review;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvania.android.api.NetworkResource;
import com.evvania.android.data.reviews.ReviewSummary;
import com.evvania.android.data.reviews.ReviewTotalModel;
import com.evvania.android.repository.CatalogRepository;
import com.google.gson.Gson;

public class ProductReviewsViewModel extends ViewModel {
    /**
     * Created once and final, so every getProductReview caller observes the same LiveData.
     */
    private final MutableLiveData<ReviewTotalModel> reviewTotalModel = new MutableLiveData<>();

    private String productId;
    private CatalogRepository repository;

    public void init(String productId, CatalogRepository repository) {
        this.productId = productId;
        this.repository = repository;
    }

    public void loadReviews() {
        // The public entry asks for a single request with limit 2000 and page 0.
        loadReviews(2000, 0);
    }

    private void loadReviews(int limit, int page) {
        repository.getProductReviews(productId, limit, page, (NetworkResource<ReviewSummary> resource) -> {
            switch (resource.status) {
                case SUCCESS:
                    // setValue must run on the main thread, so the repository callback has to
                    // arrive there.
                    // The repository answers with the current ReviewSummary, whose JSON has the
                    // fields of ReviewTotalModel.
                    reviewTotalModel.setValue(new Gson().fromJson(new Gson().toJson(resource.data), ReviewTotalModel.class));
                    break;
                // Any status other than SUCCESS leaves the LiveData unchanged, so observers get no
                // update.
                default:
                    break;
            }
        });
    }

    public MutableLiveData<ReviewTotalModel> getProductReview() {
        return reviewTotalModel;
    }
}
