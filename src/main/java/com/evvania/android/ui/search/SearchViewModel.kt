/*
 * Backs a paged product search screen. search stores the query and page, bumps a generation
 * counter and asks the catalog repository for results. Its callback drops any response whose
 * generation is no longer current, clears the list for page 1, and appends the page's products
 * after stamping each one with wishlist state and attribution token. loadMore repeats the stored
 * query for the next page, but only while nothing is loading and fewer products are shown than the
 * reported total. Each shown page is also sent to analytics as a search event and as impressions.
 */
package com.evvania.android.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.search.SearchAPIResponse
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.SingleLiveEvent

class SearchViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    val products = MutableLiveData<List<Product>>()
    val loading = MutableLiveData<Boolean>().apply { value = false }
    val numberOfResults = MutableLiveData<Int>().apply { value = 0 }
    val nextScreen = SingleLiveEvent<Screen<*>>()

    private val currentPage = MutableLiveData<Int>().apply { value = 1 }
    private val query = MutableLiveData<String>().apply { value = "" }
    private val impressionsTracker = GAImpressionsTracker(analyticsTracker)
    /**
     * Counts search calls so a callback can tell whether a newer search, including an empty one,
     * has started since its request.
     */
    private var searchGeneration = 0

    fun search(newQuery: String, page: Int = 1) {
        query.postValue(newQuery)
        currentPage.postValue(page)
        // The counter is bumped before the empty check, so after search("a") then search(""), the
        // response for "a" carries generation 1 against a current 2 and is ignored.
        val generation = ++searchGeneration

        // An empty query clears results without a request, and any earlier request is dropped.
        if (newQuery.isEmpty()) {
            loading.postValue(false)
            clearResults()
            return
        }

        loading.postValue(true)
        repositoryFactory.catalogRepository.searchProducts(
            newQuery, page, analyticsTracker.appInstanceId, customerManager.id
        ) { resource ->
            if (generation != searchGeneration) return@searchProducts
            // setValue is used here, unlike postValue above, so this callback has to run on the
            // main thread.
            loading.value = false

            // Page 1 replaces the list and any later page is appended, so results from an earlier
            // query are dropped only when a first page arrives.
            if (page == 1) {
                clearResults()
            }

            // A response with no data leaves the list and total as they are, or empty if this was
            // page 1.
            resource.data?.let { displayResults(SearchResult(it), page) }
        }
    }

    private fun displayResults(result: SearchResult, page: Int) {
        numberOfResults.value = result.totalNumberOfProducts

        for (product in result.products) {
            product.isLiked = customerManager.wishlist().contains(product.amid)
            product.attributionToken = result.attributionToken.orEmpty()
        }

        // Copies the current list and adds the new page, then assigns the copy so observers get a
        // new list instance.
        products.value = products.value.orEmpty().toMutableList().apply {
            addAll(result.products)
        }

        // The offset is the end of this page, not its start: page 3 with 24 per page gives 72.
        trackSearchResults(result.attributionToken, result.filter, page * result.perPage, result.products)
    }

    private fun trackSearchResults(
        attributionToken: String?, filter: String?, offset: Int, products: List<Product>
    ) {
        val query = query.value.orEmpty()

        // The search event needs a non-empty query, but impressions are tracked in every case.
        if (query.isNotEmpty()) {
            analyticsTracker.trackEvent(FirebaseEvent.Search(query, products.isNotEmpty()))
        }

        impressionsTracker.trackSearchImpressions(query, attributionToken.orEmpty(), filter.orEmpty(), offset, products)
    }

    fun clearResults() {
        numberOfResults.value = 0
        products.value = emptyList()
    }

    fun loadMore() {
        if (canLoadMore()) {
            // If no page is stored, (0) + 1 requests page 1.
            search(query.value.orEmpty(), (currentPage.value ?: 0) + 1)
        }
    }

    private fun canLoadMore(): Boolean {
        val numberOfProducts = products.value.orEmpty().size
        // With 40 of 57 products shown and nothing loading this is true; a null loading value
        // counts as loading.
        return loading.value == false && numberOfProducts < (numberOfResults.value ?: 0)
    }

    fun tapOnWishlistButton(product: Product) {
        // Toggles membership: a product already in the wishlist is removed, any other is added and
        // tracked.
        if (customerManager.hasProductInWishlist(product.amid)) {
            removeProductFromWishList(product)
        } else {
            addProductToWishList(product)
        }
    }

    private fun addProductToWishList(product: Product) {
        repositoryFactory.customerRepository.addProductToWishList(product)
        analyticsTracker.trackCategoryAddToWishlist(product)
    }

    private fun removeProductFromWishList(product: Product) {
        repositoryFactory.customerRepository.removeProductFromWishList(product)
    }

    fun tapOnProduct(product: Product) {
        nextScreen.value = Screen.product(product)
        analyticsTracker.trackProductTap(product)
    }

    class ViewModelFactory(
        private val repositoryFactory: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored, so every request gets a SearchViewModel cast to T.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return SearchViewModel(
                repositoryFactory, customerManager, analyticsTracker
            ) as T
        }
    }

    /**
     * Copies the response fields once at construction, keeping nullable token and filter as
     * nullable.
     */
    inner class SearchResult(private val apiResponse: SearchAPIResponse) {
        val products = apiResponse.products
        val attributionToken: String? = apiResponse.attributionToken
        val perPage: Int = apiResponse.perPage
        val filter: String? = apiResponse.filter
        val totalNumberOfProducts: Int = apiResponse.total
    }
}
