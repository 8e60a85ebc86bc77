/*
 * Builds a paged feed of creator media content paired with catalog products, plus navigation and
 * analytics for it. Creation fetches the available creator products and keeps only amids also
 * present in the product collection. Those amids are split into pages of ten, and each page load
 * issues a media request and a product listing request, appending each result to its own list.
 * uiState is rebuilt from both lists and matches products to media by amid, so an item can show
 * before its product arrives.
 */
package com.evvania.android.ui.creator.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductCollection
import com.evvania.android.deeplink.Screen
import com.evvania.android.repository.CreatorProduct
import com.evvania.android.repository.MediaContent
import com.evvania.android.repository.ProductMediaContent
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.livedata.combineLatest

class CreatorMediaContentViewModel(
    private val repository: RepositoryFactory,
    private val productCollection: ProductCollection,
    private val productTransformer: ProductTransformer,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    private val _creatorProducts = MutableLiveData<List<CreatorProduct>>().apply {
        value = emptyList()
    }
    private val _products = MutableLiveData<List<Product>>().apply {
        value = emptyList()
    }
    private val _mediaContent = MutableLiveData<List<MediaContent>>().apply {
        value = emptyList()
    }
    private val _pageDataSource = MutableLiveData<PageDataSource>()

    /**
     * Rebuilt from the media and product lists together; stays Loading until at least one media
     * item has arrived.
     */
    val uiState: LiveData<UiState> = _mediaContent.combineLatest(_products) { mediaContent, products ->
        UiState.from(mediaContent, products)
    }
    val nextScreen = SingleLiveEvent<Screen<*>>()

    init {
        // Starting here means page 0 is requested only after the creator products callback has
        // built the page source.
        loadCreatorProducts()
    }

    private fun loadCreatorProducts() {
        repository.creatorsRepository.getAvailableProducts {
            val products = it.data ?: emptyList()
            _creatorProducts.value = products
            // Intersect keeps the collection's order, e.g. collection amids [a, b, c] and creator
            // amids [b, c, d] give [b, c]; creator products without an amid are dropped before
            // matching.
            _pageDataSource.value = PageDataSource(productCollection.amids.intersect(products.mapNotNull { it.amid }.toSet()).toList())
            loadMediaContent()
        }
    }

    /**
     * Items whose product has not been matched yet ignore taps, with no navigation and no
     * tracking.
     */
    fun tapOnItem(item: ProductMediaContent) {
        val product = item.product
        if (product != null) {
            nextScreen.value = Screen.product(product)

            analyticsTracker.trackProductTap(product)
        }

    }

    /**
     * The total sent is the size of the whole collection, not of the filtered page source; the
     * impression is logged only in Success state when the row exists, since getOrNull returns null
     * past the end.
     */
    fun swipeVertical(verticalIndex: Int) {
        analyticsTracker.trackEvent(FirebaseEvent.CreatorsGallerySwipeVertical(verticalIndex, productCollection.amids.size))

        uiState.value?.let {
            when (it) {
                is UiState.Success -> {
                    analyticsTracker.trackProductImpressions(listOfNotNull(it.items.getOrNull(verticalIndex)?.product))
                }
                else -> {}
            }
        }
    }

    fun swipeHorizontal(verticalIndex: Int, horizontalIndex: Int) {
        analyticsTracker.trackEvent(FirebaseEvent.CreatorsGallerySwipeHorizontal(verticalIndex, horizontalIndex))
    }

    /**
     * Index is a page number. Nothing happens before the page source exists or past the last page,
     * e.g. 25 amids give pages 0 to 2, so index 3 returns. Each call appends, so each index should
     * be requested once.
     */
    fun loadMediaContent(index: Int = 0) {
        _pageDataSource.value?.let { dataSource ->
            if (!dataSource.canLoadMore(index)) return

            repository.creatorsRepository.getMediaContent(dataSource.getPage(index).amids) {
                // Appending instead of replacing keeps earlier pages; pages land in the order
                // their callbacks run.
                val content = (_mediaContent.value ?: emptyList()).toMutableList()
                content.addAll(it.data ?: emptyList())
                _mediaContent.value = content
            }
            loadProducts(dataSource.getPage(index).amids)
        }
    }

    private fun loadProducts(amids: List<String>) {
        repository.catalogRepository.getProductListingInfoCollectionWithAmids(amids) {
            updateProductList(it.data ?: emptyList())
        }
    }

    /**
     * Transformed products are appended, so products from every loaded page stay available to
     * match by amid.
     */
    private fun updateProductList(products: List<Product>) {
        productTransformer.update(
            products,
            listingInfo = AnalyticsListingInfo.forYouCreators()
        ) { transformedProducts ->
            _products.value = (_products.value ?: emptyList()).toMutableList().apply { addAll(transformedProducts) }
        }
    }

    /**
     * Emits the cart screen and logs it as a header menu link click.
     */
    fun tapOnCartMenuItem() {
        nextScreen.value = Screen.cart()
        analyticsTracker.trackEvent(
            FirebaseEvent.NavigationMenuLinkClick(
                type = "header",
                permalink = AnalyticsScreen.cart().permalink,
                itemName = "cart"
            )
        )
    }

    private data class PageData(
        val amids: List<String>
    )

    private data class PageDataSource(
        val amids: List<String>
    ) {
        /**
         * Fixed page size of ten, e.g. 25 amids give pages of 10, 10 and 5.
         */
        private val pages = amids.chunked(10).map { PageData(it) }

        fun canLoadMore(index: Int): Boolean {
            return index < pages.size
        }

        fun getPage(index: Int): PageData {
            return pages[index]
        }

        companion object
    }

    sealed class UiState {
        object Loading : UiState()
        data class Success(val items: List<ProductMediaContent>) : UiState()

        companion object {
            /**
             * Each media item gets the first product with the same amid, or null when none has
             * loaded; null or empty media yields Loading.
             */
            fun from(mediaContent: List<MediaContent>?, products: List<Product>?): UiState {
                return if (mediaContent.isNullOrEmpty()) {
                    Loading
                } else {
                    Success(mediaContent.map { content ->
                        ProductMediaContent(content, (products ?: emptyList()).find { product -> product.amid == content.amid })
                    })
                }
            }
        }
    }

    /**
     * Supplies the same four dependencies to every view model it creates; the unchecked cast
     * assumes the requested class is CreatorMediaContentViewModel.
     */
    class ViewModelFactory(
        private val repository: RepositoryFactory,
        private val productCollection: ProductCollection,
        private val productTransformer: ProductTransformer,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return CreatorMediaContentViewModel(
                repository,
                productCollection,
                productTransformer,
                analyticsTracker
            ) as T
        }
    }
}
