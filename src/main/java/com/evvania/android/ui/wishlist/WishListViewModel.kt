/*
 * Drives a wishlist screen for either the customer's own list or a shared list, chosen once at
 * construction by whether permalink is non-empty. Both sources yield amids, which PageDataSource
 * splits into pages of ten. loadProducts fetches listing info for one page, passes it through the
 * product transformer and appends the result to _products. uiState is derived from _products: null
 * means loading and an empty list means nothing to show. Taps and removals either change _products
 * or post one-off navigation targets on nextScreen.
 */
package com.evvania.android.ui.wishlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.firebase.PerformanceTrace
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductQuickInfo
import com.evvania.android.data.catalog.product.SimilarProductsRetriever
import com.evvania.android.data.placement.Placement
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.notification.NotificationOptinPlacement
import com.evvania.android.ui.notification.NotificationOptinUIState
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent
import kotlin.math.min

class WishListViewModel(
        private val permalink: String,
        private val repositoryFactory: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val productTransformer: ProductTransformer,
        private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    private val _pageDataSource = MutableLiveData<PageDataSource>()
    /**
     * Starts as null so uiState reports Loading until the first page, or an empty result, arrives.
     */
    private val _products = MutableLiveData<List<Product>?>().apply { value = null }

    /**
     * Recomputed only when _products changes, so a change in login or notification settings alone
     * does not refresh it.
     */
    val uiState: LiveData<UiState> = _products.map { UiState.from(_products.value, customerManager, permalink.isNotEmpty()) }
    val nextScreen = SingleLiveEvent<Screen<*>>()

    init {
        if (permalink.isNotEmpty()) loadSharedWishlist()
        else loadCustomerWishlist()
    }

    private fun loadSharedWishlist() {
        repositoryFactory.catalogRepository.getSharedWishlist(permalink) { wishlist ->
            if (wishlist.data.isNullOrEmpty()) _products.value = listOf()
            _pageDataSource.value = PageDataSource(wishlist.data ?: listOf())
            loadProducts(0)
        }
    }

    private fun loadCustomerWishlist() {
        // The same rule applies to the customer's own list: an empty list gives Empty, otherwise
        // null keeps Loading until page 0 arrives.
        _products.value = if (customerManager.wishlist().isEmpty()) listOf() else null
        _pageDataSource.value = PageDataSource(customerManager.wishlist())
        loadProducts(0)
    }

    /**
     * Pages are zero-based. For example, 23 amids give pages 0 to 2 of sizes 10, 10 and 3, so
     * loadProducts(3) returns without a request. The caller picks the page, and nothing records
     * which pages were already loaded, so requesting a page twice appends its products twice.
     */
    fun loadProducts(page: Int) {
        val pageDataSource = _pageDataSource.value ?: return
        if (!pageDataSource.canLoadMore(page)) return
        startPerformanceTrace(page)
        repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(pageDataSource.getPage(page).amids) {
            updateProductList(it.data ?: listOf())
            stopPerformanceTrace(page)
        }
    }

    /**
     * The local list is updated at once, without waiting for the repository. remove drops the
     * first element equal to product, and removing the last one turns uiState into Empty.
     */
    fun removeProductFromWishList(product: Product) {
        repositoryFactory.customerRepository.removeProductFromWishList(product)
        val products = _products.value.orEmpty().toMutableList()
        products.remove(product)
        _products.value = products
    }

    fun tapOnProduct(product: Product) {
        nextScreen.value = Screen.product(product)
        analyticsTracker.trackProductTap(product)
    }

    /**
     * In-stock products open the quick view for adding to the bag. Out-of-stock products open
     * similar products under the Wishlist placement.
     */
    fun tapOnActionButton(product: Product) = when (product.inStock) {
        true -> tapOnAddToBagButton(product)
        false -> tapOnViewSimilarButton(product)
    }

    private fun tapOnAddToBagButton(product: Product) {
        nextScreen.value = Screen.productQuickView(ProductQuickInfo(product, true))
    }

    private fun tapOnViewSimilarButton(product: Product) {
        nextScreen.value = Screen.similarProducts(SimilarProductsRetriever.from(product, Placement.Wishlist.name))
        analyticsTracker.trackEvent(FirebaseEvent.CartDetailsClick("similar_items_click"))
    }

    fun tapAuthenticate() {
        nextScreen.value = Screen.privateWishlist()
    }

    private fun updateProductList(products: List<Product>) {
        val listingInfo = if (permalink.isEmpty()) AnalyticsListingInfo.wishlist() else AnalyticsListingInfo.wishlistShared()
        // Each transformed batch goes after the products already shown, so pages appear in the
        // order their responses arrive. A null list, meaning still loading, counts as empty.
        productTransformer.update(products, listingInfo = listingInfo) { processedProducts ->
            val currentList = _products.value.orEmpty().toMutableList() + processedProducts
            _products.value = currentList
        }
    }

    fun tapNotificationOptin() {
        nextScreen.value = Screen.appNotifications()
        analyticsTracker.trackEvent(FirebaseEvent.NotificationsOptin(method = "push", type = "marketing", eventSource = "wishlist"))
    }

    /**
     * Only page 0 is timed, so the trace covers the initial content of the screen.
     */
    private fun startPerformanceTrace(pageIndex: Int) {
        if (canTracePagePerformance(pageIndex)) {
            analyticsTracker.startTrace(PerformanceTrace.WishlistContentLoaded(customerManager.wishlist()))
        }
    }

    private fun stopPerformanceTrace(pageIndex: Int) {
        if (canTracePagePerformance(pageIndex)) {
            analyticsTracker.stopTrace(PerformanceTrace.WishlistContentLoaded(customerManager.wishlist()))
        }
    }

    private fun canTracePagePerformance(pageIndex: Int) = pageIndex == 0

    class WishListViewModelFactory(
            private val repositoryFactory: RepositoryFactory,
            private val customerManager: CustomerManager,
            private val productTransformer: ProductTransformer,
            private val analyticsTracker: AnalyticsTracker,
            private val permalink: String = ""
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked: whatever class is requested, this factory returns a
         * WishListViewModel. Because permalink defaults to empty, the customer's own wishlist is
         * loaded unless a permalink is passed.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = WishListViewModel(permalink, repositoryFactory, customerManager, productTransformer, analyticsTracker) as T
    }

    // Splits the wishlist amids into pages of 10 products.
    private data class PageDataSource(private val amids: List<String>) {
        /**
         * For example, 25 amids give pages of 10, 10 and 5.
         */
        private val pages = amids.chunked(10).map { PageData(it) }

        fun canLoadMore(page: Int) = page < pages.size

        fun getPage(page: Int): PageData = pages[page]
    }

    private data class PageData(val amids: List<String>)

    sealed class UiState {

        data class Loading(val numberOfItems: Int) : UiState()
        data class Empty(private val membershipSegment: String) : UiState()
        data class Success(
                val items: List<Product>,
                private val itemsCount: Int,
                val displayAuthorizationHeader: Boolean,
                val notificationOptinUIState: NotificationOptinUIState
        ) : UiState()

        companion object {

            /**
             * Loading shows at most 10 placeholders, taken from the customer's own wishlist size
             * even for a shared list. itemsCount is that full size, which can exceed the number of
             * items loaded so far. The authorization header appears only when a logged-out
             * customer views their own list.
             */
            fun from(
                    requestedProducts: List<Product>?,
                    customerManager: CustomerManager,
                    isSharedWishList: Boolean
            ): UiState = when {
                requestedProducts == null -> Loading(numberOfItems = min(customerManager.wishlist().size, 10))
                requestedProducts.isEmpty() -> Empty(customerManager.membershipSegment)
                else -> Success(
                        items = requestedProducts,
                        itemsCount = customerManager.wishlist().size,
                        displayAuthorizationHeader = !customerManager.isLoggedIn() && !isSharedWishList,
                        notificationOptinUIState = NotificationOptinUIState(customerManager.hasNotificationsDisabled(), NotificationOptinPlacement.Wishlist)
                )
            }
        }
    }
}
