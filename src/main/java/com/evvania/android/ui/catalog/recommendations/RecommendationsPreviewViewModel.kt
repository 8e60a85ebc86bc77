/*
 * Builds recommended product feeds for the customer, one per distinct non-empty list of product
 * classes among the categories they are eligible for. Construction starts the chain: fetch
 * categories, then per class list load the app instance id, request recommended ids, fetch listing
 * info for those ids, transform the products, and append the feed to productFeeds. Feeds are
 * appended as their callbacks complete, so their order is not fixed.
 */
package com.evvania.android.ui.catalog.recommendations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductFeed
import com.evvania.android.data.placement.Placement
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.CatalogUtils
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent

class RecommendationsPreviewViewModel(
    private val customerManager: CustomerManager,
    private val repositoryFactory: RepositoryFactory,
    private val productTransformer: ProductTransformer,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Observables
     */

    val productFeeds = MutableLiveData<List<ProductFeed>>()
    /**
     * True while productFeeds is null or empty, which covers the time before the first feed
     * arrives; it turns false once one feed is appended.
     */
    val displayLoading: LiveData<Boolean> = Transformations.map(productFeeds) {
        it.isNullOrEmpty()
    }

    /**
     * Actions
     */

    val nextScreen = SingleLiveEvent<Screen<*>>()

    /**
     * Initialization
     */

    init {
        // Requests start as soon as the view model is created, so each call to the factory starts
        // a new round of loading.
        loadCategories()
    }

    private fun loadCategories() {
        repositoryFactory.catalogRepository.getCategories { response ->
            val categories = response.data ?: emptyList()
            val segmentValues = customerManager.segmentValues
            val eligibleCategories = CatalogUtils.eligibleCategories(categories, segmentValues)
            val categoryClasses = eligibleCategories.map { it.classes }
            // distinct compares lists by content and order, so two categories with ["a", "b"] give
            // one feed, while ["b", "a"] gives a second one.
            categoryClasses.filter { it.isNotEmpty() }.distinct().forEach {
                // The second argument is the class list joined with ", ", so ["a", "b"] becomes
                // "a, b".
                val feed = ProductFeed.customerFavorites(
                    Placement.Category.name,
                    it.joinToString(", ") { it },
                    "",
                    emptyList()
                )
                loadProductsForFeed(feed, it)
            }
        }
    }

    private fun loadProductsForFeed(feed: ProductFeed, productClasses: List<String>) {
        // The recommendation request waits for the app instance id, because that id is passed as
        // its second argument.
        analyticsTracker.loadAppInstanceId {
            repositoryFactory.catalogRepository.getRecommendationsBasedOnRetailApi(
                "recommended-for-you-cvr-serving-cnf",
                analyticsTracker.appInstanceId,
                customerManager.id,
                customerManager.bodyTypeSegment,
                emptyList(),
                productClasses,
                "home-page-view",
                true
            ) { response ->
                val amids = response.data?.amids ?: listOf()

                // If the recommendation response has no data, this is still called, with an empty
                // id list.
                repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(amids) { rpfResponse ->
                    val productsResponse = rpfResponse.data ?: emptyList()
                    updateProductFeed(feed, productsResponse)
                }
            }
        }
    }

    private fun updateProductFeed(feed: ProductFeed, products: List<Product>) {
        productTransformer.update(products, listingInfo = feed.listingInfo()) { productInfos ->
            val updateFeed = feed.copy(products = productInfos)
            // Copies the current list and assigns a new one, so observers get a new value for each
            // added feed.
            val feeds = (productFeeds.value ?: emptyList()).toMutableList()
            feeds.add(updateFeed)
            productFeeds.value = feeds
        }
    }

    /**
     * ViewModel Factory
     */

    class ViewModelFactory(
        private val customerManager: CustomerManager,
        private val repositoryFactory: RepositoryFactory,
        private val productTransformer: ProductTransformer,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * The unchecked cast is needed because create always returns this view model, whatever
         * modelClass is passed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return RecommendationsPreviewViewModel(
                customerManager,
                repositoryFactory,
                productTransformer,
                analyticsTracker
            ) as T
        }
    }
}
