/*
 * Holds the state behind the add-to-bag confirmation. When displayRecommendations is set, it
 * fetches "frequently bought together" amids for one product, loads listing info for up to ten
 * in-stock ones, runs them through the product transformer and publishes the result in
 * productFeed. Taps on products, the collection link or offer details become Screen values on
 * nextScreen, and wishlist taps become repository and analytics calls. productAmids keeps the full
 * recommendation list so the collection screen can get more than the previewed ten. The nested
 * factory passes the constructor arguments through ViewModelProvider.
 */
package com.evvania.android.ui.product.details.widget.confirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductCollection
import com.evvania.android.data.catalog.product.ProductFeed
import com.evvania.android.data.placement.Placement
import com.evvania.android.data.web.WebPage
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.offer.UpsellOfferManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent

class AddToBagConfirmationViewModel(private val repositoryFactory: RepositoryFactory,
                                    private val productAmid: String,
                                    private val displayRecommendations: Boolean,
                                    private val customerManager: CustomerManager,
                                    private val productTransformer: ProductTransformer,
                                    private val analyticsTracker: AnalyticsTracker) : ViewModel() {
    /**
     * Stays null when displayRecommendations is false, and tapOnViewProductCollection then does
     * nothing. Otherwise it starts as an empty feed and is replaced only when in-stock products
     * come back.
     */
    val productFeed = MutableLiveData<ProductFeed>()
    val nextScreen = SingleLiveEvent<Screen<*>>()
    /**
     * Full list of recommended amids with no cap, unlike the ten loaded for the preview.
     */
    private val productAmids = MutableLiveData<List<String>>()
    private val analyticsImpressionTracker = GAImpressionsTracker(analyticsTracker)

    init {
        // Set before any loading so tapOnViewProductCollection reads an empty list rather than
        // null until results arrive.
        productAmids.value = emptyList()

        if (displayRecommendations) {
            loadProductRecommendations()
        }
    }

    private fun loadProductRecommendations() {
        // Publishes an empty feed right away, so the view has a title and a non-null feed before
        // the network calls finish.
        productFeed.value = ProductFeed.frequentlyBoughtTogether(Placement.ProductPage.name, emptyList())

        repositoryFactory.catalogRepository.getRecommendationsBasedOnRetailApi("frequently-bought-together-cvr-serv-conf", analyticsTracker.appInstanceId, customerManager.id, customerManager.bodyTypeSegment, listOf(productAmid), emptyList(), "", true) { resource ->
            val amids = resource.data?.amids ?: emptyList()
            // Stored before the empty check, so an empty response still resets the list to empty.
            productAmids.value = amids
            if (amids.isEmpty()) return@getRecommendationsBasedOnRetailApi

            // Only the first ten amids are fetched for the preview. For example, 25 recommended
            // amids load 10 products here, but opening the collection later passes all 25.
            repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(amids.take(10)) { response ->
                val products = response.data?.filter { it.inStock }
                // If the call fails or every product is out of stock, the empty placeholder feed
                // stays published.
                if (products.isNullOrEmpty()) return@getProductListingInfoCollectionWithAmids

                updateProductFeed(productFeed, ProductFeed.frequentlyBoughtTogether(Placement.ProductPage.name, products))
            }
        }
    }

    /**
     * The transformer hands back updated products through a callback. The feed is then rebuilt
     * with the original title and subtitle and the flag set to true before it replaces the
     * LiveData value.
     */
    private fun updateProductFeed(data: MutableLiveData<ProductFeed>, feed: ProductFeed) {
        productTransformer.update(feed.products(), listingInfo = feed.listingInfo()) { products ->
            data.value = ProductFeed(feed.title(), feed.subtitle(), products, true)
        }
    }

    /**
     * Toggles the product based on whether the customer's wishlist already holds its amid.
     */
    fun tapOnWishlistButton(product: Product) {
        if (customerManager.hasProductInWishlist(product.amid)) {
            removeProductFromWishList(product)
        } else {
            addProductToWishList(product)
        }
    }

    /**
     * Only additions are reported to analytics; removals are not tracked.
     */
    private fun addProductToWishList(product: Product) {
        repositoryFactory.customerRepository.addProductToWishList(product)
        analyticsTracker.trackProductAddToWishlist(product)
    }

    private fun removeProductFromWishList(product: Product) {
        repositoryFactory.customerRepository.removeProductFromWishList(product)
    }

    fun tapOnProduct(product: Product) {
        nextScreen.value = Screen.product(product)
        analyticsTracker.trackProductTap(product)
    }

    fun trackProductListImpression(products: List<Product>) {
        analyticsImpressionTracker.trackImpressions(products)
    }

    /**
     * Does nothing until a feed exists. The collection is titled from the current feed and gets
     * every stored amid.
     */
    fun tapOnViewProductCollection() {
        val data = productFeed.value ?: return
        val amids = productAmids.value ?: emptyList()
        nextScreen.value = Screen.productCollection(ProductCollection(data.title(), amids, AnalyticsListingInfo.frequentlyBoughtTogether(Placement.ProductPage.name)))
    }

    fun tapOnOfferDetails(offerId: Int) {
        // An offer id unknown to the offer manager is ignored, and no screen is opened.
        val offer = UpsellOfferManager.getInstance().findOffer(offerId) ?: return
        nextScreen.value = Screen.info(WebPage(offer.productLabel, offer.description))
    }

    class ViewModelFactory(private val repositoryFactory: RepositoryFactory,
                           private val productAmid: String,
                           private val displayRecommendations: Boolean,
                           private val customerManager: CustomerManager,
                           private val productTransformer: ProductTransformer,
                           private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds this ViewModel whatever modelClass asks for, relying on an unchecked cast
         * to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddToBagConfirmationViewModel(repositoryFactory, productAmid, displayRecommendations, customerManager, productTransformer, analyticsTracker) as T
        }
    }
}
