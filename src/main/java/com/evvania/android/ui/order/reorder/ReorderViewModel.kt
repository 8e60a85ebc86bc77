/*
 * Drives the reorder screen for one order. On creation it fetches the order's details, then looks
 * up catalog listings for the item amids across all shipments, passes them through the product
 * transformer, and publishes the result to orderItems while recording impressions. The title and
 * loading flag are derived from the fetched order. Taps on products, action buttons, wishlist and
 * the cart menu become navigation values on nextScreen plus analytics calls. Detail-fetch errors
 * go out through errorMessage.
 */
package com.evvania.android.ui.order.reorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map

import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.api.Status
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductQuickInfo
import com.evvania.android.data.catalog.product.SimilarProductsRetriever
import com.evvania.android.data.order.Order
import com.evvania.android.data.placement.Placement
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent

class ReorderViewModel(
        private val orderId: String,
        private val repositoryFactory: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val productTransformer: ProductTransformer,
        private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    private val _order = MutableLiveData<Order>()
    /**
     * Wraps the same analyticsTracker and is given each transformed product list once the
     * transformer reports it.
     */
    private val _analyticsImpressionTracker = GAImpressionsTracker(analyticsTracker)

    /**
     * This only emits after _order receives a value; for example, an order with id 123 gives
     * "Reorder #123".
     */
    val screenTitle: LiveData<String> = _order.map { "Reorder #${it.id}" }
    /**
     * It starts as an empty list, so observers have a value to render before the catalog lookup
     * returns.
     */
    val orderItems: MutableLiveData<List<Product>> = MutableLiveData<List<Product>>().apply { value = listOf() }

    /**
     * This has no value until _order is first set; it becomes false as soon as a non-null order is
     * posted.
     */
    val displayLoading: LiveData<Boolean> = _order.map { it == null }

    val errorMessage = SingleLiveEvent<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    init {
        // Loading begins in init, so the fetch starts as soon as the factory creates the instance.
        loadOrderDetails(orderId)
    }

    /**
     * Only SUCCESS and ERROR are acted on; any other status the callback reports is ignored.
     */
    private fun loadOrderDetails(orderId: String) = repositoryFactory.orderRepository.getOrderDetails(orderId) { resource ->
        when (resource.status) {
            Status.SUCCESS -> {
                // The order is set before the item lookup starts, so the title and loading flag
                // update before the item list does.
                _order.value = resource.data
                loadOrderItems(resource.data!!)
            }
            Status.ERROR -> errorMessage.value = resource.message
            else -> {
            }
        }
    }

    private fun loadOrderItems(order: Order) {
        // Amids are flattened in shipment order and duplicates are kept; for example, shipments
        // with items [a, b] and [c] give [a, b, c].
        val orderItemsAmids = order.shipments
                .flatMap { shipment -> shipment.items.map { item -> item.amid } }
        repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(orderItemsAmids) { resource ->
            val products = resource.data ?: listOf()
            applyProductTransformations(products)
        }
    }

    private fun applyProductTransformations(products: List<Product>) {
        // Listings on this screen are tagged with the MyOrders placement name.
        val analyticsListingInfo = AnalyticsListingInfo.reorder(Placement.MyOrders.name)
        // Both the displayed list and the impression tracking use the transformer's output, not
        // the raw catalog products.
        productTransformer.update(products, listingInfo = analyticsListingInfo) { transformedProducts ->
            orderItems.setValue(transformedProducts)
            _analyticsImpressionTracker.trackImpressions(transformedProducts)
        }
    }

    fun tapOnProduct(product: Product) {
        nextScreen.setValue(Screen.product(product))

        analyticsTracker.trackProductTap(product)
    }

    fun tapOnActionButton(product: Product) {
        // In-stock products open the quick view; all other products open the similar-products
        // screen.
        if (product.inStock) {
            tapOnAddToBagButton(product)
        } else {
            tapOnViewSimilarButton(product)
        }
    }

    fun tapWishlistButton(product: Product) {
        // The current wishlist state in customerManager decides the toggle; only the add path
        // records an analytics event.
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

    private fun tapOnAddToBagButton(product: Product) {
        nextScreen.value = Screen.productQuickView(ProductQuickInfo(product, true))

        analyticsTracker.trackProductTap(product)
    }

    private fun tapOnViewSimilarButton(product: Product) {
        // The similar-products lookup is tagged with the Wishlist placement name, and the tap is
        // logged as a CartDetailsClick event.
        nextScreen.value = Screen.similarProducts(SimilarProductsRetriever.from(product, Placement.Wishlist.name))

        analyticsTracker.trackEvent(FirebaseEvent.CartDetailsClick("similar_items_click"))
    }

    fun tapOnCartMenuItem() {
        nextScreen.value = Screen.cart()

        analyticsTracker.trackEvent(FirebaseEvent.NavigationMenuLinkClick("header", AnalyticsScreen.cart().permalink, "cart"))
    }

    class ViewModelFactory(
            private val orderId: String,
            private val repositoryFactory: RepositoryFactory,
            private val customerManager: CustomerManager,
            private val productTransformer: ProductTransformer,
            private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored: the factory always builds a ReorderViewModel from its stored
         * arguments and casts it unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReorderViewModel(orderId, repositoryFactory, customerManager, productTransformer, analyticsTracker) as T
        }
    }
}
