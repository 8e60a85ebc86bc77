/*
 * Lets the view model provider build a ProductReviewsViewModel with a product and a repository.
 */
package com.evvania.android.ui.product.review.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.repository.CatalogRepository

class ProductReviewsViewModelFactory(
    private val product: Product,
    private val repository: CatalogRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always builds a ProductReviewsViewModel, cast unchecked to the
     * requested type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProductReviewsViewModel(
        product,
        repository
    ) as T
}
