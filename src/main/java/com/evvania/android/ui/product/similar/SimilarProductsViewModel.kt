/*
 * Loads products similar to one product and exposes them, together with navigation events, to the
 * bottom sheet. init publishes an empty similar feed, then picks one of two recommendation sources
 * based on an experiment flag. Each source returns product ids; the first 20 are resolved into
 * listing products, out-of-stock ones are dropped, and the rest go through ProductTransformer
 * before being posted to productFeed. Taps from the sheet emit nextScreen events and analytics,
 * and wishlist taps add or remove the product through the customer repository.
 */
package com.evvania.android.ui.product.similar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.api.NetworkResource
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductFeed
import com.evvania.android.data.catalog.product.SimilarProductsRetriever
import com.evvania.android.data.catalog.recommendations.RetailAPIResponse
import com.evvania.android.data.catalog.recommendations.SparkAPIResponse
import com.evvania.android.data.experiment.Experiment
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent

class SimilarProductsViewModel constructor(
    private val similarProductsRetriever: SimilarProductsRetriever,
    private val repositoryFactory: RepositoryFactory,
    private val productTransformer: ProductTransformer,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker,
    private val experimentManager: ExperimentManager
) : ViewModel() {

    /**
     * Wraps the same analyticsTracker and is used only for list impressions.
     */
    private val analyticsImpressionTracker = GAImpressionsTracker(analyticsTracker)

    val productFeed: MutableLiveData<ProductFeed> = MutableLiveData()

    private val errorMessage = SingleLiveEvent<String>()

    val nextScreen = SingleLiveEvent<Screen<*>>()

    init {
        // Placeholder empty feed with the retriever's placement, so observers have a value before
        // any network result arrives.
        productFeed.value = ProductFeed.similar(emptyList(), similarProductsRetriever.placement, false)
        loadSimilarProducts()
    }


    private fun loadSimilarProducts() {
        // An active experiment selects the Spark source; otherwise the Retail source is used. Only
        // one request chain runs per view model.
        if (experimentManager.isActive(Experiment.ProductSimilarRecommendations)) {
            loadSimilarProductsBasedOnSparkApi()
        } else {
            loadSimilarProductsBasedOnRetailApi()
        }
    }

    private fun loadSimilarProductsBasedOnRetailApi() {
        // The retriever's amid is the only entry in the seed list. If the result carries no data,
        // amids becomes empty and the feed is still updated, with no products.
        repositoryFactory.catalogRepository.getRecommendationsBasedOnRetailApi(
            "similar-items",
            analyticsTracker.appInstanceId,
            customerManager.id,
            similarProductsRetriever.bodyType,
            listOf(similarProductsRetriever.amid),
            emptyList(),
            "",
            true
        ) { result: NetworkResource<RetailAPIResponse> ->

            val amids: List<String> = result.data?.amids ?: emptyList<String>()
            // At most 20 ids are resolved, in the order received; for example, 35 returned ids
            // yield at most the first 20 products, and fewer after the stock filter.
            repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(amids.take(20)) { result: NetworkResource<List<Product>> ->
                val listingProducts: List<Product> = result.data ?: emptyList<Product>()
                // Keeps only products in stock and preserves listing order.
                val inStockProducts: MutableList<Product> = ArrayList<Product>()
                for (product in listingProducts) {
                    if (product.inStock) {
                        inStockProducts.add(product)
                    }
                }
                // The Retail path builds its feed with ProductFeed.similar, while the Spark path
                // uses sparkSimilar.
                updateProductFeed(productFeed, ProductFeed.similar(inStockProducts, similarProductsRetriever.placement, false))
            }
        }
    }

    private fun loadSimilarProductsBasedOnSparkApi() {
        // Seeds the request with the retriever's amid, bodyType and category. As in the Retail
        // path, a missing result yields an empty feed.
        repositoryFactory.catalogRepository.getRecommendationsBasedOnSparkApi(
            similarProductsRetriever.amid,
            "",
            similarProductsRetriever.bodyType,
            similarProductsRetriever.category
        ) { result: NetworkResource<SparkAPIResponse> ->

            val amids: List<String> = result.data?.amids ?: emptyList<String>()
            repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(amids.take(20)) { result: NetworkResource<List<Product>> ->
                val listingProducts: List<Product> = result.data ?: emptyList<Product>()
                val inStockProducts: MutableList<Product> = ArrayList<Product>()
                for (product in listingProducts) {
                    if (product.inStock) {
                        inStockProducts.add(product)
                    }
                }
                // Same capping and stock filtering as the Retail path, but the feed is built with
                // sparkSimilar.
                updateProductFeed(productFeed, ProductFeed.sparkSimilar(inStockProducts, similarProductsRetriever.placement, false))
            }
        }
    }

    private fun updateProductFeed(data: MutableLiveData<ProductFeed>, productFeed: ProductFeed) {
        // The transformer returns its products through a callback. The posted feed is rebuilt with
        // the given feed's title, subtitle and header flag around the updated products, so
        // productFeed changes only when that callback runs.
        productTransformer.update(productFeed.products(), listingInfo = productFeed.listingInfo()) { updatedProducts: List<Product> ->
            data.value = ProductFeed(
                productFeed.title(),
                productFeed.subtitle(),
                updatedProducts,
                displayHeader = productFeed.displayHeader()
            )
        }
    }

    /**
     * Called from the sheet with the products the widget reports as shown.
     */
    fun trackProductListImpression(products: List<Product>) {
        analyticsImpressionTracker.trackImpressions(products)
    }

    fun tapOnProduct(product: Product) {
        // The sheet's observer routes this event to the product screen; the tap is tracked after
        // the event is set.
        nextScreen.value = Screen.product(product)
        analyticsTracker.trackProductTap(product)
    }

    fun tapOnWishlistButton(product: Product) {
        // Toggles on the customer's current wishlist: a product already present is removed,
        // otherwise it is added.
        if (customerManager.hasProductInWishlist(product.amid)) {
            removeProductFromWishList(product)
        } else {
            addProductToWishList(product)
        }
    }

    private fun addProductToWishList(product: Product) {
        // Only additions are tracked; removeProductFromWishList sends no analytics.
        analyticsTracker.trackProductAddToWishlist(product)
        repositoryFactory.customerRepository.addProductToWishList(product)
    }

    private fun removeProductFromWishList(product: Product) {
        repositoryFactory.customerRepository.removeProductFromWishList(product)
    }

    /**
     * What the similar products screen shows: skeleton rows while loading, nothing, or the items.
     */
    sealed class UiState {
        class Loading(val numberOfItems: Int) : UiState()
        object Empty : UiState()
        class Success(val items: List<Product>) : UiState()
    }

    class ViewModelFactory(
        private val similarProductsRetriever: SimilarProductsRetriever,
        private val repository: RepositoryFactory,
        private val productTransformer: ProductTransformer,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker,
        private val experimentManager: ExperimentManager
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Builds a SimilarProductsViewModel whatever modelClass is, with an unchecked cast, so it
         * must only be requested for SimilarProductsViewModel, as the sheet does.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SimilarProductsViewModel(
                similarProductsRetriever,
                repository,
                productTransformer,
                customerManager,
                analyticsTracker,
                experimentManager
            ) as T
        }
    }
}
