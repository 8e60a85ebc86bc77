/*
 * Builds the two product rows shown with an empty-state placement: recently viewed products and
 * wishlist products, each fetched from the catalog repository by amid and held in its own
 * LiveData. Both loads start in init, so each request is issued once per ViewModel instance. Each
 * result passes through updateProductFeed, which hands the products to productTransformer and
 * publishes a rebuilt ProductFeed from its callback. Taps either set nextScreen for navigation or
 * call the customer repository, with analytics calls alongside. ViewModelFactory supplies the
 * constructor arguments the ViewModel needs.
 */
package com.evvania.android.ui.recommendation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.api.NetworkResource
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductCollection
import com.evvania.android.data.catalog.product.ProductFeed
import com.evvania.android.data.placement.Placement
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent

class EmptyStateRecommendationViewModel(
    private val placement: Placement,
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val productTransformer: ProductTransformer,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * Wraps the same analyticsTracker used for tap and wishlist events; trackProductListImpression
     * forwards product lists to it.
     */
    private val _analyticsImpressionTracker = GAImpressionsTracker(analyticsTracker)

    /**
     * Stays without a value when the customer has no recently viewed products, because
     * loadRecentlyViewedProducts returns before any request.
     */
    val recentlyViewedProductCollection = MutableLiveData<ProductFeed>()
    val wishlistProductCollection = MutableLiveData<ProductFeed>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    /**
     * Runs during construction, so observers that attach later receive the latest value each
     * LiveData already holds.
     */
    init {
        loadRecentlyViewedProducts()
        loadWishlistProducts()
    }

    private fun loadRecentlyViewedProducts() {
        val recentlyViewedProducts = customerManager.recentlyViewedProducts
        // An empty list sends no request and posts no value, so observers get nothing rather than
        // an empty feed.
        if (recentlyViewedProducts.isEmpty()) return

        // A response whose data is null still publishes a feed, with an empty product list,
        // because of the emptyList fallback.
        repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(recentlyViewedProducts) { resource: NetworkResource<List<Product>> ->
            updateProductFeed(
                recentlyViewedProductCollection,
                ProductFeed.recentlyViewed(placement.name, resource.data ?: emptyList())
            )
        }
    }

    private fun loadWishlistProducts() {
        if (customerManager.wishlist().isEmpty()) return

        // Only the first 20 wishlist amids are requested; a wishlist of 35 items yields a feed
        // built from at most 20.
        repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(customerManager.wishlist().take(20)) { resource: NetworkResource<List<Product>> ->
            updateProductFeed(
                wishlistProductCollection,
                ProductFeed.wishlist(placement.name, resource.data ?: emptyList())
            )
        }
    }

    /**
     * The title, subtitle and listingInfo are copied from the input feed, while the product list
     * is replaced by the transformer's output. LiveData.setValue requires the main thread, so the
     * callback must be invoked there.
     */
    private fun updateProductFeed(data: MutableLiveData<ProductFeed>, feed: ProductFeed) {
        productTransformer.update(feed.products(), listingInfo = feed.listingInfo()) { productList: List<Product> ->
            data.value =
                ProductFeed(feed.title(), feed.subtitle(), productList, listingInfo = feed.listingInfo())
        }
    }

    fun tapOnWishlistButton(product: Product) {
        // Membership is checked by amid at tap time, so the same button both adds and removes;
        // only the add path sends an analytics event.
        if (customerManager.hasProductInWishlist(product.amid)) removeProductFromWishList(product) else addProductToWishList(
            product
        )
    }

    private fun addProductToWishList(product: Product) {
        repositoryFactory.customerRepository.addProductToWishList(product)
        analyticsTracker.trackCategoryAddToWishlist(product)
    }

    private fun removeProductFromWishList(product: Product) {
        repositoryFactory.customerRepository.removeProductFromWishList(product)
    }

    fun tapOnProduct(product: Product) {
        // Navigation is set before the tap event is tracked.
        nextScreen.value = Screen.product(product)
        analyticsTracker.trackProductTap(product)
    }

    fun tapOnViewProductCollection(productFeed: ProductFeed) {
        // The collection screen receives the feed's title, amids and listingInfo, not the loaded
        // Product objects.
        nextScreen.setValue(
            Screen.productCollection(
                ProductCollection(
                    productFeed.title(),
                    productFeed.amids(),
                    productFeed.listingInfo()
                )
            )
        )
    }

    fun trackProductListImpression(products: List<Product>) {
        _analyticsImpressionTracker.trackImpressions(products)
    }

    class ViewModelFactory(
        private val placement: Placement,
        private val repositoryFactory: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val productTransformer: ProductTransformer,
        private val analyticsTracker: AnalyticsTracker,
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * create returns an EmptyStateRecommendationViewModel whatever modelClass is passed; the
         * cast is unchecked, so this factory fits only this class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EmptyStateRecommendationViewModel(
                placement,
                repositoryFactory,
                customerManager,
                productTransformer,
                analyticsTracker,
            ) as T
        }
    }
}
