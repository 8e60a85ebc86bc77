/*
 * Shows a buy-again list of products. On creation it fetches the customer's ordered products and
 * collects their amids. It asks the catalog repository for listing info on those amids and passes
 * the result through productTransformer, tagged as buy-it-again listing info for this placement.
 * The transformer's output is published as the list that uiState is mapped from. Tap handlers emit
 * navigation targets through nextScreen and send analytics events.
 */
package com.evvania.android.ui.order.buyagain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductQuickInfo
import com.evvania.android.data.catalog.product.SimilarProductsRetriever
import com.evvania.android.data.placement.Placement
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.FirebaseProvider
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent

class BuyAgainViewModel(
        private val placement: Placement,
        private val repositoryFactory: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val productTransformer: ProductTransformer,
        private val firebaseProvider: FirebaseProvider,
        private val analyticsTracker: AnalyticsTracker) : ViewModel() {

    /**
     * Starts as null so that uiState begins as Loading until both chained repository callbacks
     * have delivered a list.
     */
    private val _products = MutableLiveData<List<Product>?>().apply { value = null }
    /**
     * Recomputed through from on every assignment to _products; for example, assigning an empty
     * list yields Empty.
     */
    val uiState: LiveData<UiState> = Transformations.map(_products) { from(it) }
    /**
     * Each tap handler that navigates sets a Screen here for the view to observe.
     */
    val nextScreen = SingleLiveEvent<Screen<*>>()

    init {
        // Runs once per view model instance, so the list is loaded a single time unless the view
        // model is recreated.
        loadProductsFromRecentOrders()
    }

    private fun loadProductsFromRecentOrders() {
        repositoryFactory.orderRepository.getOrderedProducts { resource ->
            val orderedProducts = resource.data ?: emptyList()
            val amids = orderedProducts.map { orderedProduct -> orderedProduct.amid }
            loadProducts(amids)
        }
    }

    private fun loadProducts(amids: List<String>) {
        // Null catalog data reaches the transformer as an empty list, and whatever list the
        // transformer's callback returns replaces _products wholesale.
        repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(amids) { resource ->
            productTransformer.update(resource.data ?: emptyList(), listingInfo = AnalyticsListingInfo.buyItAgain(placement.name)) { updatedProducts ->
                _products.value = updatedProducts
            }
        }
    }

    fun tapWishlistButton(product: Product) {
        // The customer's current wishlist state decides whether the tap adds or removes the
        // product; only additions are tracked in analytics.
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

    fun tapOnActionButton(product: Product) {
        // Products in stock open the quick view with the flag set to true; products out of stock
        // open similar products for this placement instead.
        if (product.inStock) {
            tapOnAddToBagButton(product)
        } else {
            tapOnViewSimilarButton(product)
        }
    }

    private fun tapOnAddToBagButton(product: Product) {
        nextScreen.value = Screen.productQuickView(ProductQuickInfo(product, true))
    }

    private fun tapOnViewSimilarButton(product: Product) {
        nextScreen.value = Screen.similarProducts(SimilarProductsRetriever.from(product, placement.name))
        // Only the similar-items path logs an event here; the quick-view path sends no analytics.
        analyticsTracker.trackEvent(FirebaseEvent.CartDetailsClick("similar_items_click"))
    }

    sealed class UiState {
        data class Loading(val count: Int) : UiState()
        data class Success(val items: List<Product>) : UiState()
        object Empty : UiState()
    }

    companion object {
        // A null list means the products are still loading
        fun from(products: List<Product>?): UiState {
            return when {
                // A null list becomes Loading with a count of 10, an empty list becomes Empty, and
                // any other list is wrapped unchanged in Success.
                products == null -> UiState.Loading(10)
                products.isEmpty() -> UiState.Empty
                else -> UiState.Success(products)
            }
        }
    }

    class ViewModelFactory(private val placement: Placement,
                           private val repositoryFactory: RepositoryFactory,
                           private val customerManager: CustomerManager,
                           private val productTransformer: ProductTransformer,
                           private val firebaseProvider: FirebaseProvider,
                           private val analyticsTracker: AnalyticsTracker) : ViewModelProvider.NewInstanceFactory() {

        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not consulted; each call builds a new BuyAgainViewModel from the
            // dependencies stored in the factory.
            return BuyAgainViewModel(placement, repositoryFactory, customerManager, productTransformer, firebaseProvider, analyticsTracker) as T
        }
    }
}
