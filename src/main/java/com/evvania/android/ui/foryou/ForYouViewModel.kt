/*
 * Builds and keeps the state of a personalised product screen: one LiveData per section, a profile
 * state, a creators section, and outputs for navigation and confirmation text. Construction starts
 * loadProductFeeds, whose loaders ask repositories for product ids or listings, keep in-stock
 * products, pass them through productTransformer in updateSection and write a copied section state
 * back from the callback. Every id list a feed sees is merged into creatorsSection, and once that
 * state reports it can load media content, media and listings for up to five shared ids are
 * fetched. Taps arrive through invoke with a CallToAction and end as a nextScreen value, a
 * wishlist repository call or an analytics event. Logged-out customers get only the wishlist,
 * recently viewed, selling-fast and customer-favorites feeds.
 */
package com.evvania.android.ui.foryou

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductCollection
import com.evvania.android.data.customer.CustomerPreferences
import com.evvania.android.data.placement.Placement
import com.evvania.android.deeplink.Deeplink
import com.evvania.android.deeplink.DeeplinkManager
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.ProductHistoryManager
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.foryou.widget.CallToAction
import com.evvania.android.ui.foryou.widget.CreatorsSectionUiState
import com.evvania.android.ui.foryou.widget.ProfileUiState
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.Config
import com.evvania.android.util.FirebaseProvider
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.StringUtils
import com.evvania.android.util.livedata.combineLatest
import java.util.Calendar

/**
 * Every public LiveData here is written only on the caller's thread inside repository callbacks
 * via `.value`, so those callbacks are expected to run on the main thread.
 */
class ForYouViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val firebaseProvider: FirebaseProvider,
    private val productTransformer: ProductTransformer,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Seeded once from customerManager; nothing in this class reassigns it, so profileSection only
     * changes through _preferences.
     */
    private val _customer = MutableLiveData(customerManager.customer)
    /**
     * Written by completeProfile and refreshFeeds; refreshFeeds also compares against it to decide
     * whether the feeds need reloading.
     */
    private val _preferences = MutableLiveData(customerManager.preferences)

    /**
     * Receives the product lists sent with CallToAction.ProductListImpression.
     */
    private val analyticsImpressionTracker = GAImpressionsTracker(analyticsTracker)

    /**
     * Rebuilt from the two sources above, so a preference change alone yields a new ProfileUiState
     * with the same customer.
     */
    val profileSection: LiveData<ProfileUiState> = _customer.combineLatest(_preferences) { customer, preferences ->
        ProfileUiState(customer, preferences)
    }

    /**
     * Each section starts from its preset in ProductsSectionUiState's companion and is later
     * replaced with copies; while products are empty the section is hidden unless its preset asks
     * for a placeholder.
     */
    val purchasedSimilarSection = MutableLiveData(ProductsSectionUiState.purchasedSimilar())
    val buyItAgainSection = MutableLiveData(ProductsSectionUiState.buyItAgain())
    /**
     * A non-empty wishlist at construction makes this section display before any recommendation
     * arrives, because display is displayAsPlaceholder or non-empty products.
     */
    val wishlistSimilarSection =
        MutableLiveData(ProductsSectionUiState.wishlistSimilar().copy(
            displayAsPlaceholder = customerManager.wishlist().isNotEmpty()
        ))
    val sellingFastSection = MutableLiveData(ProductsSectionUiState.sellingFast())
    val customerFavoritesSection = MutableLiveData(ProductsSectionUiState.customerFavorites())
    val showroomSection = MutableLiveData(ProductsSectionUiState.showroom())
    val wishlistSection = MutableLiveData(ProductsSectionUiState.wishlist())
    val soldOutSimilarSection = MutableLiveData(ProductsSectionUiState.soldOutSimilar())
    val recentlyViewedSection = MutableLiveData(ProductsSectionUiState.recentlyViewed())

    /**
     * displayAsPlaceholder is fixed at construction. A login after that does not show the
     * section for this instance.
     */
    val creatorsSection =
        MutableLiveData(CreatorsSectionUiState(amids = emptyList(), displayAsPlaceholder = customerManager.isLoggedIn()))

    /**
     * Set by the tap handlers, the feedback button and the deeplink callback.
     */
    val nextScreen = SingleLiveEvent<Screen<*>>()
    /**
     * Set only by completeProfile.
     */
    val confirmationMessage = SingleLiveEvent<String>()

    /**
     * This block must stay below all section fields: the loaders read section.value, and
     * properties are initialised in declaration order, so an earlier init would find null and
     * every `?.copy` would leave null behind.
     */
    init {
        loadProductFeeds()
        loadMediaContentAmids()
    }

    /**
     * Marks sizes as confirmed on preferences rebuilt with version 3, stores them locally,
     * publishes them to profileSection, saves them remotely while ignoring the result, refreshes
     * analytics customer info, reloads all feeds with the new preferences in place and finally
     * posts the confirmation text.
     */
    fun completeProfile() {
        val preferences = CustomerPreferences.from(customerManager, forYouCurrentVersion()).copy(sizesConfirmed = true)

        customerManager.savePreferences(preferences)

        _preferences.value = preferences

        repositoryFactory.customerRepository.savePreferences(preferences) { }

        analyticsTracker.setCustomerInfo(customerManager)

        loadProductFeeds()

        displayProfileUpdateConfirmation()
    }

    /**
     * Reloads only when the manager's preferences differ by equals from the last published ones;
     * returning with unchanged preferences makes no requests.
     */
    fun refreshFeeds() {
        val preferences = customerManager.preferences
        if (_preferences.value == preferences) return

        _preferences.value = preferences
        loadProductFeeds()
    }

    /**
     * All loaders are asynchronous and their callbacks may finish in any order; each writes only
     * its own section, apart from the shared creatorsSection.
     */
    private fun loadProductFeeds() {
        loadFavoriteProducts()

        loadRecentlyViewedProducts()

        loadSellingFastProducts()

        loadCustomerFavoriteProducts()

        loadProductFeedsRequiringSizingInfo()
    }

    /**
     * Showroom, order, cart/wishlist and sold-out recommendations need a logged-in customer; for
     * anyone else these sections keep their preset state.
     */
    private fun loadProductFeedsRequiringSizingInfo() {
        if (!customerManager.isLoggedIn()) return

        loadShowroom()
        loadProductsFromRecentOrders()
        loadProductRecommendationsBasedOnCartAndWishlist()
        loadProductRecommendationsBasedOnSoldOutItems()
    }

    /**
     * Seeds are cart ids followed by the first ten wishlist ids in random order; union drops
     * duplicates and keeps first-seen order, e.g. cart [A, B] and wishlist [B, C] give [A, B, C]
     * or [A, B, C] regardless of shuffle, with B only once.
     */
    private fun loadProductRecommendationsBasedOnCartAndWishlist() {
        val cartProductAmids = customerManager.cart.items.map { it.amid }

        val shuffledWishlist = customerManager.wishlist().take(10).shuffled()

        val sourceAmids = (cartProductAmids union shuffledWishlist).toList()

        // With an empty cart and wishlist no request is made and the section keeps its preset.
        if (sourceAmids.isEmpty()) return

        repositoryFactory.catalogRepository.getRecommendationsBasedOnRetailApi(
            "others-you-may-like-cvr-serving-cnf",
            analyticsTracker.appInstanceId,
            customerManager.id,
            customerManager.bodyTypeSegment,
            sourceAmids,
            emptyList(),
            "",
            true
        ) { resource ->
            val amids = (resource.data?.amids).orEmpty()

            // The result goes through the shared two-step listing load, which also feeds the
            // creators section.
            loadProductListingForSection(wishlistSimilarSection, amids)
        }
    }

    /**
     * Looks up the first 20 wishlist ids and uses only the ones whose listing says they are out of
     * stock as recommendation seeds.
     */
    private fun loadProductRecommendationsBasedOnSoldOutItems() {
        val wishlist = customerManager.wishlist()
        val soldOutAmids = wishlist.take(20)

        repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(soldOutAmids) { resource ->
            val completeList = resource.data.orEmpty()
            val soldOutProductAmids = completeList.filter { !it.inStock }.map { it.amid }
            // If every looked-up item is in stock, no recommendation request is made and the
            // sold-out section stays as it was.
            if (soldOutProductAmids.isEmpty()) return@getProductListingInfoCollectionWithAmids

            repositoryFactory.catalogRepository.getRecommendationsBasedOnRetailApi(
                "others-you-may-like-cvr-serving-cnf",
                analyticsTracker.appInstanceId,
                customerManager.id,
                customerManager.bodyTypeSegment,
                soldOutProductAmids,
                emptyList(),
                "",
                true
            ) { recommendationsResponse ->
                val amids = (recommendationsResponse.data?.amids).orEmpty()

                loadProductListingForSection(soldOutSimilarSection, amids)
            }
        }
    }

    /**
     * Flattens the products of every returned collection, shows a random six of them, and hands
     * every showroom id, not only the six shown, to the creators section.
     */
    private fun loadShowroom() {
        repositoryFactory.catalogRepository.getShowroom(customerManager.showroomHash) { resource ->
            val products = resource.data.orEmpty().flatMap { it.products }

            val topViewedProducts = products.shuffled().take(6)

            updateSection(topViewedProducts, showroomSection.value?.listingInfo) {
                showroomSection.value = showroomSection.value?.copy(products = it)
            }

            updateCreatorsSectionWithProductAmids(products.map { it.amid })
        }
    }

    /**
     * Fetches the ids that have creator media; mapNotNull drops entries without an id before they
     * are stored on the creators state.
     */
    private fun loadMediaContentAmids() {
        if (!customerManager.isLoggedIn()) return

        repositoryFactory.creatorsRepository.getAvailableProducts { resource ->
            val amids = resource.data.orEmpty().mapNotNull { it.amid }

            creatorsSection.value = creatorsSection.value?.copy(mediaContentAmids = amids)
            // Media loads whichever of the two inputs, this list or the product ids, arrives last
            // and makes the state ready.
            if (creatorsSection.value?.canLoadMediaContent == true) {
                loadMediaContent()
            }
        }
    }

    /**
     * Union keeps the ids already held, appends new ones and removes repeats, so the list only
     * grows during this instance's life; each call can trigger another media load when the state
     * allows it.
     */
    private fun updateCreatorsSectionWithProductAmids(amids: List<String>) {
        val newProducts = (creatorsSection.value?.amids.orEmpty() union amids).toList()

        creatorsSection.value = creatorsSection.value?.copy(amids = newProducts)

        if (creatorsSection.value?.canLoadMediaContent == true) {
            loadMediaContent()
        }
    }

    /**
     * Takes a snapshot of the creators state; the ids come from the product ids that also have
     * media, in product-id order, capped at five, e.g. ids [A, B, C] with media for [C, A] give
     * [A, C].
     */
    private fun loadMediaContent() {
        // This local shadows the property, which is why the write below goes through
        // this.creatorsSection; listingInfo is read from the snapshot, not the latest state.
        val creatorsSection = creatorsSection.value ?: return

        val listOfLoadedMediaContentAmids = creatorsSection.amids
            .intersect(creatorsSection.mediaContentAmids.toSet())
            .take(5)

        // Media content and listings for the same ids are fetched one after the other, and both
        // are written together in a single copy.
        repositoryFactory.creatorsRepository.getMediaContent(listOfLoadedMediaContentAmids) { resource ->
            val trendingContent = resource.data.orEmpty()

            repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(
                listOfLoadedMediaContentAmids
            ) {
                val products = it.data.orEmpty()

                updateSection(products, creatorsSection.listingInfo) {
                    this.creatorsSection.value = this.creatorsSection.value?.copy(products = it, mediaContent = trendingContent)
                }
            }
        }
    }

    /**
     * Routes each CallToAction subtype to its handler; a subtype not matched here is ignored.
     */
    operator fun invoke(callToAction: CallToAction) {
        if (callToAction is CallToAction.ProductDetails) {
            tapOnProduct(callToAction.product)
        } else if (callToAction is CallToAction.Link) {
            tapOnLink(callToAction.link)
        } else if (callToAction is CallToAction.ProductList) {
            tapOnProductList(callToAction.productList)
        } else if (callToAction is CallToAction.ProductListImpression) {
            trackProductListImpression(callToAction.products)
        } else if (callToAction is CallToAction.Wishlist) {
            tapOnWishlist(callToAction.product)
        } else if (callToAction is CallToAction.Creators) {
            tapOnCreatorsDetails(callToAction.amids, callToAction.selectedPosition)
        }
    }

    /**
     * The collection takes the creators section title, the tapped ids and the tapped position;
     * with no creators state nothing happens.
     */
    private fun tapOnCreatorsDetails(amids: List<String>, position: Int) {
        val currentState = creatorsSection.value ?: return

        val productCollection = ProductCollection(
            name = currentState.title,
            amids = amids,
            listingInfo = AnalyticsListingInfo.forYouCreators(),
            selectedPosition = position
        )
        nextScreen.value = Screen.creators(productCollection)
    }

    private fun trackProductListImpression(products: List<Product>) {
        analyticsImpressionTracker.trackImpressions(products)
    }

    private fun tapOnProductList(productCollection: ProductCollection) {
        nextScreen.value = Screen.productCollection(productCollection)
    }

    /**
     * Navigation is requested before the tap is tracked.
     */
    private fun tapOnProduct(product: Product) {
        nextScreen.value = Screen.product(product)
        analyticsTracker.trackProductTap(product)
    }

    /**
     * Toggles by the manager's current wishlist membership; only adds are tracked. Sections are
     * not refreshed here; refreshWishlistStateForProductFeeds does that when called.
     */
    private fun tapOnWishlist(product: Product) {
        if (customerManager.hasProductInWishlist(product.amid)) {
            repositoryFactory.customerRepository.removeProductFromWishList(product)
        } else {
            repositoryFactory.customerRepository.addProductToWishList(product)
            analyticsTracker.trackCategoryAddToWishlist(product)
        }
    }

    /**
     * Sets isLiked on the existing Product objects of six sections in place, then assigns a copy
     * so observers receive a new value even though the list objects are the same.
     */
    fun refreshWishlistStateForProductFeeds() {
        val productsSections =
            listOf(
                purchasedSimilarSection,
                wishlistSimilarSection,
                sellingFastSection,
                soldOutSimilarSection,
                recentlyViewedSection,
                customerFavoritesSection
            )

        productsSections.forEach {
            val products = it.value?.products ?: listOf()

            products.forEachIndexed { _, product ->
                product.isLiked = customerManager.wishlist().contains(product.amid)
            }

            it.value = it.value?.copy(products = products)
        }
    }

    /**
     * The survey link is built from the membership segment and customer id; navigation comes
     * before the survey event is tracked.
     */
    fun tapFeedbackButton() {
        val feedbackLink =
            Config.forYouV3FeedbackLink(customerManager.membershipSegment, customerManager.id)
        nextScreen.value = Screen.link(feedbackLink)

        analyticsTracker.trackEvent(FirebaseEvent.SurveySubmit("for_you_feedback"))
    }

    /**
     * Navigation happens only if the deeplink manager resolves the URL and calls back; the
     * link-open event is tracked either way.
     */
    private fun tapOnLink(url: String) {
        displayNextScreenBasedOnDeeplink(url)

        analyticsTracker.trackEvent(FirebaseEvent.LinkOpen(url))
    }

    /**
     * A new DeeplinkManager is created for each tap, and its resolved screen becomes the next
     * navigation value.
     */
    private fun displayNextScreenBasedOnDeeplink(url: String) {
        DeeplinkManager(repositoryFactory, customerManager).processDeepLink(url) {
            nextScreen.value = it
        }
    }

    /**
     * Ids come straight from the ProductHistoryManager singleton, so this section reflects history
     * at load time only.
     */
    private fun loadRecentlyViewedProducts() {
        val recentlyViewedAmids = ProductHistoryManager.getInstance().recentlyViewedProducts

        loadProductListingForSection(recentlyViewedSection, recentlyViewedAmids)
    }

    /**
     * Shows up to six in-stock items out of the first 20 wishlist ids, e.g. 20 looked up with 4 in
     * stock gives 4 products.
     */
    private fun loadFavoriteProducts() {
        val wishlistProductAmids = customerManager.wishlist()
        val topWishlistAmids = wishlistProductAmids.take(20)

        repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(topWishlistAmids) { resource ->
            val completeList = resource.data.orEmpty()
            val topWishlistProducts = completeList.filter { it.inStock }.take(6)

            updateSection(topWishlistProducts, wishlistSection.value?.listingInfo) {
                wishlistSection.value = wishlistSection.value?.copy(products = it)
            }
        }

        // Runs right after the request starts, not in its callback, and passes the whole wishlist
        // in random order to the creators section.
        updateCreatorsSectionWithProductAmids(wishlistProductAmids.shuffled())
    }

    /**
     * Keeps the wishlist items whose listing reports low stock, e.g. 3 of the first 20, and loads
     * them as the selling-fast section.
     */
    private fun loadSellingFastProducts() {
        val topWishlistAmids = customerManager.wishlist().take(20)

        repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(topWishlistAmids) { resource ->
            val completeList = resource.data.orEmpty()
            val soldOutProductAmids = completeList
                .filter { it.isLowInStock() }
                .map { it.amid }

            loadProductListingForSection(sellingFastSection, soldOutProductAmids)
        }
    }

    /**
     * The request runs inside loadAppInstanceId's callback so that appInstanceId is read only
     * after that load.
     */
    private fun loadCustomerFavoriteProducts() {
        analyticsTracker.loadAppInstanceId {
            repositoryFactory.catalogRepository.getRecommendationsBasedOnRetailApi(
                "recommended-for-you-cvr-serving-cnf",
                analyticsTracker.appInstanceId,
                customerManager.id,
                customerManager.bodyTypeSegment,
                emptyList(),
                emptyList(),
                "home-page-view",
                true
            ) { resource ->
                val amids = (resource.data?.amids).orEmpty()

                loadProductListingForSection(customerFavoritesSection, amids)
            }
        }
    }

    /**
     * Every ordered product seeds the recommendations, but the buy-it-again section is filled only
     * when there are three or more ordered ids.
     */
    private fun loadProductsFromRecentOrders() {
        repositoryFactory.orderRepository.getOrderedProducts { resource ->
            val amids = resource.data.orEmpty().map { it.amid }

            loadProductRecommendationsBasedOnPastOrders(amids)

            // With two ordered ids, for example, only the recommendation request runs and
            // buy-it-again keeps its preset.
            if (amids.size < 3) return@getOrderedProducts

            loadProductListingForSection(buyItAgainSection, amids)
        }
    }

    /**
     * No ordered products means no request, so purchasedSimilarSection stays as preset.
     */
    private fun loadProductRecommendationsBasedOnPastOrders(amids: List<String>) {
        if (amids.isEmpty()) return

        repositoryFactory.catalogRepository.getRecommendationsBasedOnRetailApi(
            "others-you-may-like-cvr-serving-cnf",
            analyticsTracker.appInstanceId,
            customerManager.id,
            customerManager.bodyTypeSegment,
            amids,
            emptyList(),
            "",
            true
        ) { resource ->
            val recommendationAmids = (resource.data?.amids).orEmpty()

            loadProductListingForSection(purchasedSimilarSection, recommendationAmids)
        }
    }

    /**
     * Works in two steps: first the view-more action is pointed at a collection of every id, then
     * listings for the first ten are fetched and only in-stock ones shown, e.g. 25 ids, 10
     * fetched, 7 in stock show 7 products while view-more opens all 25.
     */
    private fun loadProductListingForSection(
        section: MutableLiveData<ProductsSectionUiState>,
        amids: List<String>
    ) {
        // A missing section state gives invalid listing info and an empty title here, and the copy
        // leaves the section null.
        val listingInfo = section.value?.listingInfo ?: AnalyticsListingInfo.invalid()
        val title = section.value?.title ?: ""
        section.value = section.value?.copy(
            callToAction = CallToAction.ProductList(ProductCollection(title, amids, listingInfo)),
            amids = amids
        )

        repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(amids.take(10)) { resource ->
            val products = resource.data.orEmpty()

            val inStockProducts = products.filter { it.inStock }

            // listingInfo is read again in the callback so that the section's current state at
            // response time is used.
            val listingInfo = section.value?.listingInfo ?: AnalyticsListingInfo.invalid()
            updateSection(inStockProducts, listingInfo) {
                section.value = section.value?.copy(products = it)
            }
        }

        // All ids, not only the ten fetched, are passed to the creators section, and this happens
        // before the listing response arrives.
        updateCreatorsSectionWithProductAmids(amids)
    }

    /**
     * A null listingInfo becomes the invalid placeholder; the caller's lambda receives whatever
     * list productTransformer delivers and decides which LiveData gets it.
     */
    private fun updateSection(
        products: List<Product>,
        listingInfo: AnalyticsListingInfo?,
        displayProductsInSection: (List<Product>) -> Unit
    ) {
        productTransformer.update(
            products = products,
            listingInfo = listingInfo ?: AnalyticsListingInfo.invalid()
        ) {
            displayProductsInSection(it)
        }
    }

    /**
     * Posted only after the preferences have been saved and the feeds reloaded.
     */
    private fun displayProfileUpdateConfirmation() {
        confirmationMessage.value = "Your preferred sizes were successfully updated."
    }

    /**
     * Passed to CustomerPreferences.from when rebuilding preferences in completeProfile.
     */
    private fun forYouCurrentVersion(): Int {
        return 3
    }

    /**
     * Passes its constructor arguments straight to ForYouViewModel.
     */
    class ViewModelFactory(
        private val repository: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val firebaseProvider: FirebaseProvider,
        private val productTransformer: ProductTransformer,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is not checked; a ForYouViewModel is cast to T, so this factory must be asked
         * only for that class.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return ForYouViewModel(
                repository,
                customerManager,
                firebaseProvider,
                productTransformer,
                analyticsTracker
            ) as T
        }
    }

    /**
     * As a data class, every copy reruns the property initialisers, so display and
     * displayViewMoreButton always match the products and placeholder flag of that copy.
     */
    data class ProductsSectionUiState(
        val title: String,
        val subtitle: String = "",
        val listingInfo: AnalyticsListingInfo,
        val callToAction: CallToAction? = null,
        private val amids: List<String> = emptyList(),
        val products: List<Product> = emptyList(),
        private val displayAsPlaceholder: Boolean = false
    ) {
        /**
         * A placeholder section displays with no products, e.g. customerFavorites with an empty
         * list shows while its view-more button stays hidden.
         */
        val display = displayAsPlaceholder || products.isNotEmpty()
        val displayViewMoreButton = products.isNotEmpty()

        companion object {
            fun purchasedSimilar(): ProductsSectionUiState {
                return ProductsSectionUiState(
                    title = "Recommended for You",
                    subtitle = "We think you'll love these picks",
                    listingInfo = AnalyticsListingInfo.forYouPurchasedSimilar()
                )
            }

            fun wishlistSimilar(): ProductsSectionUiState {
                return ProductsSectionUiState(
                    title = "More like your favorites",
                    subtitle = "Discover more of what you love",
                    listingInfo = AnalyticsListingInfo.forYouWishlistSimilar()
                )
            }

            fun sellingFast(): ProductsSectionUiState {
                return ProductsSectionUiState(
                    title = "Selling fast!",
                    subtitle = "Check them out before they're gone",
                    listingInfo = AnalyticsListingInfo.forYouSellingFast()
                )
            }

            fun showroom(): ProductsSectionUiState {
                // The month is formatted when the preset is created, so the title keeps the month
                // in which this instance was built.
                val currentMonth = AMTimeUtils.getMonthDateFormatter().format(Calendar.getInstance().time)
                val title = "Your $currentMonth showroom"
                // The section action is a Link built from the showroom deeplink pattern, handled
                // by tapOnLink.
                val link = StringUtils.formattedUrl(Deeplink.SHOWROOM.pattern)
                val callToAction = CallToAction.Link(link = link)
                val listingInfo = AnalyticsListingInfo.forYouShowroom()

                return ProductsSectionUiState(
                    title = title,
                    callToAction = callToAction,
                    listingInfo = listingInfo
                )
            }

            fun wishlist(): ProductsSectionUiState {
                // Like the showroom, the action is a Link from a deeplink pattern, so tapping
                // view-more goes through deeplink resolution.
                val link = StringUtils.formattedUrl(Deeplink.WISHLIST.pattern)
                val callToAction = CallToAction.Link(link = link)
                val listingInfo = AnalyticsListingInfo.forYouWishlist()

                return ProductsSectionUiState(
                    title = "Your Favorites",
                    subtitle = "Products you already love",
                    callToAction = callToAction,
                    listingInfo = listingInfo
                )
            }

            fun soldOutSimilar(): ProductsSectionUiState {
                return ProductsSectionUiState(
                    title = "Your sold-out alternatives",
                    listingInfo = AnalyticsListingInfo.forYouSoldOutSimilar()
                )
            }

            fun recentlyViewed(): ProductsSectionUiState {
                return ProductsSectionUiState(
                    title = "Recently viewed",
                    subtitle = "Sometimes you just need to look twice",
                    listingInfo = AnalyticsListingInfo.forYouRecentlyViewed()
                )
            }

            // The only preset that always displays as a placeholder; its listing info carries the
            // home-page placement name.
            fun customerFavorites(): ProductsSectionUiState {
                return ProductsSectionUiState(
                    title = "Bestsellers",
                    subtitle = "The products everyone is raving about",
                    listingInfo = AnalyticsListingInfo.customerFavorites(Placement.HomePage.name),
                    displayAsPlaceholder = true
                )
            }

            // Listing info carries the ForYou placement name; loadProductsFromRecentOrders fills
            // this section only with at least three ordered ids.
            fun buyItAgain(): ProductsSectionUiState {
                return ProductsSectionUiState(
                    title = "Buy It Again",
                    subtitle = "Your favorites, ready for a repeat!",
                    listingInfo = AnalyticsListingInfo.buyItAgain(Placement.ForYou.name),
                )
            }
        }
    }
}
