/*
 * Loads one product's reviews as soon as it is built and exposes the title, summary, review list
 * and loading flag as LiveData.
 */
package com.evvania.android.ui.product.review.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvania.android.api.Status
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.reviews.CustomerReview
import com.evvania.android.data.reviews.DisplayableReviewSummary
import com.evvania.android.data.reviews.ReviewSummary
import com.evvania.android.repository.CatalogRepository

class ProductReviewsViewModel(private val product: Product, private val repository: CatalogRepository) : ViewModel() {
    val title: MutableLiveData<String> = MutableLiveData(product.name)
    val reviewSummary: MutableLiveData<DisplayableReviewSummary> = MutableLiveData()
    val reviews: MutableLiveData<List<CustomerReview>> = MutableLiveData()
    /**
     * It starts true so the progress bar shows until the repository callback runs.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(true)

    init {
        loadReviews()
    }

    private fun loadReviews() {
        repository.getProductReviews(product.amid, 2000, 0) { resource ->
            if (resource.status == Status.SUCCESS) {
                // Missing data becomes an empty list.
                reviews.value = resource.data?.reviews ?: emptyList()

                reviewSummary.value =
                    DisplayableReviewSummary(product, resource.data)
            }

            // Cleared on every status, so a failed load only hides the progress bar and leaves the
            // summary and list unset.
            loading.value = false
        }
    }
}
