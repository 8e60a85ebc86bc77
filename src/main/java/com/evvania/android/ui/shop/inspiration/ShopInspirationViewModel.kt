/*
 * Drives a swipeable inspiration feed screen by fetching feed items, then the products they
 * reference, and combining both into shuffled per-page UI states. Loading starts in init, and the
 * product request is made from inside the feed callback. Until both lists have been published with
 * data, items stays empty. Tap and page-change handlers look entries up in the last published
 * lists, send analytics events and post navigation targets to nextScreen. The swipe hint's
 * visibility is read from the inspiration manager at start and cleared once the user pages past
 * the first item.
 */
package com.evvania.android.ui.shop.inspiration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo
import com.evvania.android.analytics.googleanalytics.AnalyticsEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.analytics.googleanalytics.UtmParams
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.amount
import com.evvania.android.data.inspiration.InspirationFeedItem
import com.evvania.android.data.social.ShareInfo
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.inspiration.InspirationManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.DynamicLinkBuilder
import com.evvania.android.util.ImageUtils
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.livedata.combineLatest

class ShopInspirationViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val inspirationManager: InspirationManager,
    private val productTransformer: ProductTransformer,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    private val products = MutableLiveData<List<Product>>()
    private val inspirationItems = MutableLiveData<List<InspirationFeedItem>>()
    private val impressionsTracker = GAImpressionsTracker(analyticsTracker)

    /**
     * Recomputed whenever either source emits, and the result is shuffled each time, so page
     * positions given to onPageChanged refer to the latest order.
     */
    val items: LiveData<List<ItemUiState>> = products.combineLatest(inspirationItems) { products, items ->
        buildItems(products, items).shuffled()
    }

    /**
     * True while items is null or empty, so a feed that loads successfully but with no matching
     * products keeps loading true.
     */
    val loading: LiveData<Boolean> = Transformations.map(items) { items ->
        items.isNullOrEmpty()
    }

    /**
     * Every handler that navigates writes its target here for the view to act on.
     */
    val nextScreen = SingleLiveEvent<Screen<*>>()

    val displaySwipeHint = MutableLiveData<Boolean>()

    init {
        displaySwipeHint.value = inspirationManager.displayHint()
        loadFeed()
        trackScreen()
    }

    private fun loadFeed() {
        // The feed must arrive first because product amids come from it. Amids are gathered across
        // all items and deduplicated, so two items sharing a product request it once. Null data
        // becomes an empty list and still triggers loadProducts.
        repositoryFactory.inspirationRepository.getFeed(inspirationManager.feedUrl()) {
            inspirationItems.value = it.data ?: emptyList()

            val amids = it.data
                ?.flatMap { item ->  item.products.map { product -> product.amid } }
                ?.distinct() ?: emptyList()

            loadProducts(amids)
        }
    }

    private fun loadProducts(amids: List<String>) {
        repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(amids) {
            applyTransformationsAndUpdateLiveData(it.data ?: emptyList(), "inspiration", products)
        }
    }

    private fun applyTransformationsAndUpdateLiveData(
        products: List<Product>,
        list: String,
        output: MutableLiveData<List<Product>>) {

        // Every product is tagged with the list name before it is published.
        productTransformer.update(products, null, AnalyticsListingInfo.permalink(list)) { products ->
            output.value = products
        }
    }

    fun tapBodyType(type: String) {
        analyticsTracker.trackEvent(AnalyticsEvent.inspirationTapBodyType(type))
    }

    /**
     * Navigates to the PDP for the tapped product.
     */
    fun tapProduct(amid: String) {
        // The amid must be among the loaded products, because first throws when nothing matches,
        // including before products have loaded.
        val product = products.value.orEmpty().first { it.amid == amid }
        nextScreen.value = Screen.product(product)
        analyticsTracker.trackProductTap(product)
    }

    fun tapLike(id: String) {
        val item = inspirationItems.value.orEmpty().first { it.id == id }

        // Tapping toggles the like state. An analytics event is sent only when liking, not when
        // removing a like.
        if (inspirationManager.itemIsLiked(item.id)) {
            inspirationManager.dislikeItem(item.id)
        } else {
            analyticsTracker.trackEvent(AnalyticsEvent.inspirationTapLike(item.profile.handler))
            inspirationManager.likeItem(item.id)
        }
    }

    fun tapShare(amid: String) {
        products.value.orEmpty().first { it.amid == amid }.run {
            analyticsTracker.trackEvent(AnalyticsEvent.inspirationTapShare())

            val campaign = UtmParams.inspirationFeed()
            // The share link is built from the product plus the inspiration-feed UTM campaign and
            // passed to the share screen as a string.
            val link = DynamicLinkBuilder.fromProduct(this, campaign).uri.toString()
            nextScreen.value = Screen.share(ShareInfo(link = link))
        }
    }

    fun tapProfile(id: String) {
        // The id must match a loaded feed item, or first throws.
        val item = inspirationItems.value.orEmpty().first { it.id == id }

        analyticsTracker.trackEvent(AnalyticsEvent.inspirationTapProfile(item.profile.handler))
        // The profile handler is placed into an Instagram profile URL opened as an external link.
        nextScreen.value = Screen.externalLink("https://instagram.com/${item.profile.handler}/")
    }

    fun tapFeedback() {
        analyticsTracker.trackEvent(AnalyticsEvent.inspirationTapFeedback())
        nextScreen.value = Screen.contextualFeedback()
    }

    fun onPageChanged(position: Int) {
        // The position is zero-based but reported one-based with the current page count, so
        // position 0 of 5 pages sends 1 and 5.
        analyticsTracker.trackEvent(AnalyticsEvent.inspirationScrollFeed(position + 1, items.value.orEmpty().size))
        trackImpressionsForCurrentPage(position)
        setupSwipeHintVisibility(position)
    }

    private fun setupSwipeHintVisibility(position: Int) {
        // Only moving past the first page hides the hint. The manager is also told to hide it, and
        // init reads it from the manager.
        if (position > 0) {
            displaySwipeHint.value = false
            inspirationManager.hideHint()
        }
    }

    private fun trackScreen() {
        analyticsTracker.trackScreen(AnalyticsScreen.inspiration())
    }

    private fun trackImpressionsForCurrentPage(position: Int) {
        // Maps the page to its product amids, then to the loaded Product objects. An out-of-range
        // position returns without tracking anything.
        val products = items.value.orEmpty()
            .getOrNull(position)
            ?.products
            ?.map { it.amid }
            ?.let { amids ->  this.products.value.orEmpty().filter { it.amid in amids } } ?: return

        impressionsTracker.trackImpressions(products = products)
    }

    private fun buildItems(products: List<Product>?, items: List<InspirationFeedItem>?): List<ItemUiState> {
        return if (products.isNullOrEmpty() || items.isNullOrEmpty()) {
            emptyList()
        } else {
            items.map {
                val productsAmids = it.products.map { product -> product.amid }
                // The order follows the loaded products list, not the item's own list. For
                // example, an item listing B then A, with products loaded as A then B, shows A
                // then B.
                val sortedProducts = products.filter { product -> productsAmids.contains(product.amid) }

                ItemUiState(
                    id = it.id,
                    products = sortedProducts.map { product ->
                        val itemDetail = it.products.first { itemDetail -> itemDetail.amid == product.amid }

                        ProductItemUiState(
                            type = itemDetail.bodyType,
                            amid = product.amid,
                            name = product.name,
                            image = ImageUtils.getThumbnailSmallURL(product.thumbnail),
                            primaryPrice = product.prices.firstOrNull()?.let { price -> PriceFormatUtils.getPriceWithCurrency(price.amount()) } ?: "",
                            secondaryPrice = product.prices.getOrNull(1)?.let { price -> PriceFormatUtils.getPriceWithCurrency(price.amount()) } ?: ""
                        )
                    },
                    influencerImage = it.profile.image,
                    video = it.video,
                    // The feed's own count: the entry adds the user's like when it shows the item.
                    numberOfLikes = it.likes
                )
            }
        }
    }

    data class ItemUiState(
        val id: String,
        val products: List<ProductItemUiState>,
        val influencerImage: String,
        val video: String,
        val numberOfLikes: Int
    )

    data class ProductItemUiState(
        val type: String,
        val amid: String,
        val name: String,
        val image: String,
        val primaryPrice: String,
        val secondaryPrice: String
    )

    class ShopCampaignViewModelFactory(
        private val repository: RepositoryFactory,
        private val inspirationManager: InspirationManager,
        private val productTransformer: ProductTransformer,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds a new ShopInspirationViewModel from the stored dependencies whatever class is
         * requested, so the cast assumes the caller asked for this type.
         */
        @Suppress("UNCHECKED_CAST") override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            ShopInspirationViewModel(repository, inspirationManager, productTransformer, analyticsTracker) as T
    }
}
