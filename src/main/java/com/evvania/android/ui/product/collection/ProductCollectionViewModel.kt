/*
 * Loads the products of one collection in pages and exposes them as a loading or success state,
 * plus one-shot navigation events. The collection's amids are split into fixed-size pages at
 * construction, and init requests page 0; any later page is requested only when a caller passes
 * its index to loadProducts. Each response is cut down to in-stock products and run through the
 * product transformer with the collection's listing info. The result is then appended to the
 * product list that uiState maps from. Wishlist and tap handlers hand off to the customer manager,
 * the repositories and the analytics tracker.
 */
package com.evvania.android.ui.product.collection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductCollection
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent

class ProductCollectionViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val productCollection: ProductCollection,
    private val productTransformer: ProductTransformer,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Ignores modelClass and always builds a ProductCollectionViewModel, so the unchecked cast
     * holds only when that class is the one requested.
     */
    class ViewModelFactory(
        private val repositoryFactory: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val productCollection: ProductCollection,
        private val productTransformer: ProductTransformer,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ProductCollectionViewModel(
                repositoryFactory,
                customerManager,
                productCollection,
                productTransformer,
                analyticsTracker
            ) as T
        }
    }

    sealed class UiState {
        object Loading : UiState()
        data class Success(val items: List<Product>) : UiState()
    }

    private data class PageData(val amids: List<String>)

    /**
     * Holds no cursor, so callers track which page index comes next. For 23 amids the pages hold
     * 10, 10 and 3 ids, so canLoadMore is true only for indexes 0 to 2.
     */
    private data class PageDataSource(private val amids: List<String>) {
        // Products are requested in pages of 10 amids
        private val pages: List<PageData> = amids.chunked(10).map { PageData(it) }

        fun canLoadMore(page: Int) = page < pages.count()
        fun getPage(page: Int): PageData = pages[page]
    }

    /**
     * With no amids nothing is ever requested, so the list starts empty; otherwise it stays null
     * until the first page arrives. Only null maps to Loading below; an empty list maps to Success.
     */
    private val _pageDataSource = MutableLiveData<PageDataSource?>(PageDataSource(productCollection.amids))
    private val _products = MutableLiveData<List<Product>?>(if (productCollection.amids.isEmpty()) emptyList() else null)
    val uiState: LiveData<UiState> = _products.map { products ->
        when {
            (products != null) -> UiState.Success(products)
            else -> UiState.Loading
        }
    }

    val nextScreen = SingleLiveEvent<Screen<*>>()

    init {
        loadProducts()
    }

    /**
     * Returns without a request when there is no page source or the index is past the last page;
     * otherwise it requests that page's amids. Nothing records which pages were already loaded,
     * and results are appended in the order their callbacks arrive.
     */
    fun loadProducts(page: Int = 0) {
        val pageDataSource = _pageDataSource.value ?: return
        if (!pageDataSource.canLoadMore(page)) {
            return
        }
        // The lambda parameter shadows the productCollection property. A null data field is
        // treated as an empty page.
        repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(pageDataSource.getPage(page).amids) { productCollection ->
            updateProductCollection((productCollection.data ?: emptyList()).filter { it.inStock })
        }
    }

    /**
     * Chooses add or remove from the customer manager's current wishlist state; only additions are
     * reported to analytics.
     */
    fun tapWishlistButton(product: Product) {
        if (customerManager.hasProductInWishlist(product.amid))
            removeProductFromWishList(product)
        else
            addProductToWishList(product)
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

    /**
     * The transformer's listener appends to whatever is already shown. If the list was still null,
     * the first batch, even an empty one, turns uiState from Loading into Success.
     */
    private fun updateProductCollection(products: List<Product>) {
        productTransformer.update(
            products = products,
            listingInfo = productCollection.listingInfo,
            listener = { updatedProducts ->
                val productList = _products.value?.toMutableList() ?: emptyList<Product>().toMutableList()
                productList.addAll(updatedProducts)
                _products.value = productList
            }
        )
    }

    /**
     * Emits the cart screen and logs it as a header navigation click.
     */
    fun tapOnCartMenuItem() {
        nextScreen.value = Screen.cart()
        analyticsTracker.trackEvent(FirebaseEvent.NavigationMenuLinkClick("header", AnalyticsScreen.cart().permalink, "cart"))
    }
}
