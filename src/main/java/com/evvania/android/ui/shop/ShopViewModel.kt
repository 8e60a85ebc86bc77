/*
 * Drives the shop home screen by loading homepage content, categories, navigation and offers
 * through the repository factory and exposing them as LiveData UI states that the screen observes.
 * Private MutableLiveData holders are seeded with empty values in init, and the public sections
 * are derived from them with combineLatest or map, so a section recomputes whenever one of its
 * inputs changes. For logged-in customers, a successful customer-details request starts the cart,
 * order status, preferences and experiment follow-ups. Taps and prompts become Screen values on
 * nextScreen, often after a deeplink is resolved, and most actions also record an analytics event.
 */
package com.evvania.android.ui.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsEvent
import com.evvania.android.api.Status
import com.evvania.android.data.catalog.category.Category
import com.evvania.android.data.cms.Document
import com.evvania.android.data.cms.DocumentUtils
import com.evvania.android.data.customer.CustomerPreferences
import com.evvania.android.data.customer.haveSizingInfo
import com.evvania.android.data.customer.notOptedInToV3
import com.evvania.android.data.customer.toCustomerSizes
import com.evvania.android.data.experiment.Experiment
import com.evvania.android.data.home.HomepageContent
import com.evvania.android.data.home.toExclusiveOffer
import com.evvania.android.data.inbox.InboxMessage
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.data.offer.Offer
import com.evvania.android.data.order.Order
import com.evvania.android.data.order.OrderStatus
import com.evvania.android.deeplink.DeeplinkManager
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.managers.navigation.NavigationManager
import com.evvania.android.managers.offer.OfferUtils
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.foryou.widget.CallToAction
import com.evvania.android.ui.foryou.widget.CollectionsSectionUiState
import com.evvania.android.ui.foryou.widget.OfferSectionUiState
import com.evvania.android.ui.shop.widget.OrderStatusUIState
import com.evvania.android.ui.shop.widget.ShopHeroSectionUiState
import com.evvania.android.ui.shop.widget.navigation.NavigationItemUIState
import com.evvania.android.util.CatalogUtils
import com.evvania.android.util.Config
import com.evvania.android.util.FirebaseProvider
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.StringUtils
import com.evvania.android.util.address.AddressUtils
import com.evvania.android.util.livedata.combineLatest
import kotlin.collections.emptyList
import kotlin.text.removePrefix

class ShopViewModel(
        private val repositoryFactory: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker,
        private val firebaseProvider: FirebaseProvider,
        private val experimentManager: ExperimentManager
) : ViewModel() {

    /**
     * These are the inputs for the derived sections below; init gives each one a non-null starting
     * value, so the combined sections can emit before any request returns.
     */
    private val _topInset = MutableLiveData<Int>()
    private val _homepageContent = MutableLiveData<HomepageContent>()
    private val _categories = MutableLiveData<List<Category>>()
    private val _navigationItems = MutableLiveData<List<NavigationItem>>()
    private val _offers = MutableLiveData<List<Offer>>()
    /**
     * The three request callbacks set these whether or not the request succeeded, and only
     * contentIsLoading reads them; offers have no flag, so they never hold the loading state.
     */
    private var homepageContentLoaded = false
    private var categoriesLoaded = false
    private var navigationItemsLoaded = false

    /**
     * A missing inset falls back to 0, and missing homepage content falls back to an empty hero
     * list.
     */
    val heroSection = _homepageContent.combineLatest(_topInset) { homepageContent, topInset ->
        ShopHeroSectionUiState(topInset ?: 0, homepageContent?.heroSection ?: listOf())
    }

    /**
     * Exclusive offers come from the homepage document and are converted with toExclusiveOffer,
     * while the plain offers are the ones already filtered by segment in loadOffers.
     */
    val offersSection = _homepageContent.combineLatest(_offers, _categories) { homepageContent, offers, categories ->
        OfferSectionUiState(
                exclusiveOffers = (homepageContent?.exclusiveOffersSection ?: listOf()).map { it.toExclusiveOffer() },
                offers = offers ?: listOf(),
                categories = categories ?: listOf()
        )
    }

    val featuredCollectionsSection = _homepageContent.map {
        CollectionsSectionUiState(collections = it.featuredCollectionsSection)
    }

    /**
     * The value is read from the remote config provider once, at construction; nothing in this
     * class updates it afterwards.
     */
    val displayIdeasHubSection = MutableLiveData(firebaseProvider.displayIdeasHub)

    val unreadMessagesCount = MutableLiveData<Int>()
    val cartItemsCount = MutableLiveData<Int>()
    /**
     * Null hides the order banner. The banner is set from the order status, replaced by order
     * details and cleared when the order was canceled.
     */
    val orderStatus = MutableLiveData<OrderStatusUIState?>()

    /**
     * This starts as true, so loading shows until the content has loaded.
     */
    val displayLoading = MediatorLiveData<Boolean>().apply {
        value = true
    }

    val nextScreen = SingleLiveEvent<Screen<*>>()
    val errorMessage = SingleLiveEvent<String>()

    /**
     * This is set to true only after non-null preferences have been stored and processed.
     */
    val shouldTriggerForYouFeedsRefresh = MutableLiveData<Boolean>()

    /**
     * Each homepage category entry is paired with the navigation item whose permalink matches its
     * call-to-action value; with no homepage content the list is empty.
     */
    val featuredCategories = _homepageContent.combineLatest(_navigationItems, _categories) { content, navigationItems, categories ->
        content?.categoriesSection
            ?.map {
                NavigationItemUIState.from(it, navigationItem(it.ctaValue, navigationItems ?: listOf(), categories ?: listOf()))
            } ?: listOf()
    }

    /**
     * The main navigation tree the customer may see, rebuilt when navigation or categories change.
     */
    val mainNavigationItems: LiveData<List<NavigationItem>> = _navigationItems.combineLatest(_categories) { navigationItems, categories ->
        NavigationManager.buildMainNavigation(navigationItems ?: listOf(), categories ?: listOf(), customerManager.segmentValues)
    }

    /**
     * The holders are seeded before setupLiveData adds them as sources, so each source already
     * holds a value, and contentIsLoading keeps returning true until the requests set their flags.
     */
    init {
        _topInset.value = 0
        _homepageContent.value = HomepageContent.empty()
        _categories.value = emptyList()
        _navigationItems.value = emptyList()
        _offers.value = emptyList()

        loadMainInfo()
        loadInboxMessages()
        loadAdditionalCustomerInformation()
        loadFirebaseRemoteValues()
        setupLiveData()
    }

    /**
     * This is public so the screen can rerun the four requests; it does not reset the loaded
     * flags, so a reload does not show loading again.
     */
    fun loadMainInfo() {
        loadHomepageContent()
        loadCategories()
        loadNavigation()
        loadOffers()
    }

    private fun loadHomepageContent() {
        repositoryFactory.documentRepository.getHomepageDocument(customerManager.segmentValues) { resource ->
            val homepageContent = DocumentUtils.homepageContent(resource.data)

            // The flag is set before the value, because assigning the value can notify
            // displayLoading, which reads the flag in contentIsLoading.
            homepageContentLoaded = true
            _homepageContent.value = homepageContent

            // Promotion impressions are reported on each homepage response, so calling
            // loadMainInfo again reports them again.
            analyticsTracker.trackPromotionImpression(homepageContent.getTrackingInfoList())
        }
    }

    private fun loadCategories() {
        repositoryFactory.catalogRepository.getCategories { resource ->
            val categories = resource.data ?: listOf()
            // The flag is set even when data is null, so a failed request still ends loading, with
            // an empty segment-filtered list.
            categoriesLoaded = true
            _categories.value = CatalogUtils.eligibleCategories(categories, customerManager.segmentValues)
        }
    }

    private fun loadNavigation() {
        repositoryFactory.catalogRepository.getNavigation { resource ->
            navigationItemsLoaded = true
            _navigationItems.value = resource.data ?: listOf()
        }
    }

    private fun loadOffers() {
        repositoryFactory.promotionRepository.getOffers { resource ->
            val offers = resource.data ?: listOf()
            // Offers are filtered by the customer's segment values, and one impression event is
            // sent for each remaining offer, all tagged with the same carousel slot name.
            val eligibleOffers = OfferUtils.eligibleOffers(offers, customerSegments = customerManager.segmentValues)
            _offers.value = eligibleOffers

            eligibleOffers.forEach { offer ->
                analyticsTracker.trackEvent(FirebaseEvent.PromotionImpression(offer.identifier, "hp_offers_carousel"))
            }
        }
    }

    /**
     * With no eligible category ids, the offer falls back to the category whose permalink is
     * bras-and-panties. Otherwise the first match follows the order of categories, not of the
     * offer's ids: categories [A id 1, B id 2] with eligibleCategories [2, 1] give A. Null means
     * no match.
     */
    private fun eligibleCategoryForOffer(offer: Offer, categories: List<Category>): Category? {
        return if (offer.eligibleCategories.isEmpty()) {
            categories.firstOrNull { category -> category.permalink == "bras-and-panties" }
        } else {
            categories.firstOrNull { category -> offer.eligibleCategories.contains(category.id) }
        }
    }

    private fun loadAdditionalCustomerInformation() {
        // Guests skip every customer request, so their cart count, order status and preferences
        // stay unset.
        if (customerManager.isLoggedIn) {
            loadCustomerDetails()
        }
    }

    private fun setupLiveData() {
        // Any of the three sources re-evaluates the combined flag, so loading ends only after the
        // last of the three callbacks has run.
        displayLoading.addSource(_categories) {
            displayLoading.value = contentIsLoading()
        }

        displayLoading.addSource(_navigationItems) {
            displayLoading.value = contentIsLoading()
        }

        displayLoading.addSource(_homepageContent) {
            displayLoading.value = contentIsLoading()
        }
    }

    private fun contentIsLoading(): Boolean {
        return  !navigationItemsLoaded ||
                !categoriesLoaded ||
                !homepageContentLoaded
    }

    private fun loadFirebaseRemoteValues() {
        // The completion is ignored, so nothing here waits for the fetched values.
        firebaseProvider.fetchRemoteValues {
            //no-op
        }
    }

    private fun loadCustomerDetails() {
        repositoryFactory.customerRepository.getCustomerDetails { resource ->
            if (resource.status == Status.SUCCESS) {
                loadCartDetails()
                loadOrderStatus()
                loadCustomerPreferences()
                checkIfCustomerRequiresExperimentSegmentUpdate()
            }
        }
    }

    private fun loadOrderStatus() {
        repositoryFactory.orderRepository.getOrderStatus { resource ->
            if (resource.data != null) {
                orderStatus.value = OrderStatusUIState.from(resource.data)

                // The check runs only when status data exists, and it may later replace the banner
                // with order details and open the order update screen.
                verifyIfOrderCanBeUpdated(resource.data)
            } else {
                orderStatus.value = null
            }
        }
    }

    private fun refreshOrderStatus() {
        // This works only on a banner that is already shown; with no banner it does nothing and
        // makes no request.
        val status = orderStatus.value ?: return
        val canceledOrdersId = customerManager.canceledOrderId

        //Cleanup order status banner if the order has been canceled
        if (canceledOrdersId == status.orderId) {
            orderStatus.value = null
            return
        }

        // Details are reloaded without forced navigation only when the banner asks for an update
        // and no order is pending; with a pending order nothing is reloaded here.
        if (status.displayOrderUpdate && customerManager.pendingOrder == null) {
            loadOrderDetails(status.orderId, false)
        }
    }

    /**
     * Reached through invoke. An offer with no matching category opens nothing and records no tap.
     */
    private fun tapOnOffer(id: Int) {
        // An id that is not in the current eligible offers is ignored.
        val offer = (_offers.value ?: listOf()).firstOrNull { o -> o.id == id } ?: return
        val category = eligibleCategoryForOffer(offer, _categories.value ?: listOf())
        if (category != null) {
            displayNextScreenBasedOnDeeplink(StringUtils.formattedUrl(category.permalink))
            analyticsTracker.trackEvent(FirebaseEvent.PromotionTap(offer.identifier, "hp_offers_carousel"))
        }
    }

    private fun verifyIfOrderCanBeUpdated(orderStatus: OrderStatus) {
        // This continues only while the customer manager holds a pending order and the status text
        // is exactly Processing.
        if (customerManager.pendingOrder == null) return

        val isProcessing = orderStatus.progressStatus == "Processing"

        if (isProcessing) {
            repositoryFactory.cartRepository.getPostPurchaseRecommendations(orderStatus.orderId) { resource ->

                val products = resource.data ?: listOf()

                // Non-empty recommendations reload the order details with forcing on, which
                // rebuilds the banner and also navigates to the order update screen.
                if (products.isNotEmpty()) {
                    loadOrderDetails(orderStatus.orderId, true)
                }
            }
        }
    }

    private fun loadOrderDetails(orderId: String, forceDisplayOrderUpdate: Boolean) {
        repositoryFactory.orderRepository.getOrderDetails(orderId) { resource ->
            if (resource.data != null) {
                val order = resource.data
                // The details replace whatever banner was built from getOrderStatus.
                orderStatus.value = OrderStatusUIState.from(order, forceDisplayOrderUpdate)

                if (forceDisplayOrderUpdate) {
                    nextScreen.value = Screen.orderUpdate(orderId)
                }
            }
        }
    }

    private fun checkIfCustomerRequiresExperimentSegmentUpdate() {
        // Nothing happens without a remote experiment value. Otherwise the variant is sent only
        // while ShippingFeeForVip is running and the customer's segments do not already contain
        // the remote value's name; the response is ignored.
        val remoteValue = firebaseProvider.websiteExperiment ?: return
        val experiment = Experiment.ShippingFeeForVip

        if (experimentManager.isRunning(experiment) &&
                !customerManager.segmentValues.contains(remoteValue.name)) {

            val segment = experimentManager.variant(experiment)
            repositoryFactory.customerRepository.setWebExperiment(remoteValue, segment) {
                // no-op
            }
        }
    }

    private fun loadCartDetails() {
        repositoryFactory.cartRepository.getCart {
            // The callback ignores the response and reads the count from the customer manager.
            refreshCartQuantity()
        }
    }

    private fun loadCustomerPreferences() {
        repositoryFactory.customerRepository.getPreferences { resource ->
            val preferences = resource.data

            // Preferences are stored locally before the opt-in check. The opt-in check also runs
            // for null preferences, while the size update and the feed refresh need non-null ones.
            if (preferences != null) customerManager.savePreferences(preferences)
            optinInForYouZone(preferences)

            if (preferences == null) return@getPreferences
            tryUpdatingCustomerSizes(preferences)

            shouldTriggerForYouFeedsRefresh.value = true
        }
    }

    private fun optinInForYouZone(preferences: CustomerPreferences?) {
        when {
            // The when has a single branch, so nothing happens unless the v3 opt-in applies;
            // version 3 is passed on to build the new preferences.
            canOptinToForYouV3(preferences) -> optinToForYou(preferences, 3)
        }
    }

    private fun tryUpdatingCustomerSizes(preferences: CustomerPreferences) {
        // Sizes are sent only when the stored customer has incomplete sizing and the preferences
        // carry sizing info; the result is ignored.
        if (customerManager.customer.hasIncompleteSizingInfo() && preferences.haveSizingInfo()) {
            repositoryFactory.customerRepository.updateSizes(preferences.toCustomerSizes()) {
                // no-op
            }
        }
    }

    fun checkPushOptinStatus() {
        // The when takes the first true branch. A required loyalty CCPA check comes before the
        // push prompt, and the missions onboarding shows only when neither applies; it is marked
        // complete right after it is queued.
        when {
            customerManager.requiresComplianceToLoyaltyCCPA() -> verifyIfShouldDisplayLoyaltyCCPA()
            customerManager.hasNotificationsDisabled() -> nextScreen.value = Screen.notificationsPushOptin()
            canDisplayLoyaltyMissionsOnboarding() -> {
                nextScreen.value = Screen.loyaltyMissionsOnboarding()
                customerManager.completeLoyaltyMissionsOnboarding()
            }
        }
    }

    private fun verifyIfShouldDisplayLoyaltyCCPA() {
        repositoryFactory.customerRepository.getAddressList { resource ->
            val addresses = resource.data ?: listOf()

            // A California default shipping address shows the CCPA screen. Otherwise the customer
            // is exempted and can still get the push prompt that checkPushOptinStatus skipped by
            // taking this branch.
            if (AddressUtils.defaultShippingAddressStateIsCalifornia(addresses)) {
                nextScreen.value = Screen.loyaltyCCPA()
                customerManager.conformToLoyaltyCCPA()
            } else {
                customerManager.exemptFromLoyaltyCCPA()
                if (customerManager.hasNotificationsDisabled()) {
                    nextScreen.value = Screen.notificationsPushOptin()
                }
            }
        }
    }

    private fun canDisplayLoyaltyMissionsOnboarding(): Boolean {
        return firebaseProvider.displayLoyaltyMissions &&
               customerManager.isEligibleToAccessLoyaltyContent &&
               customerManager.displayLoyaltyMissionsOnboarding()
    }

    /**
     * Missing preferences count as not opted in, so a logged-in customer without preferences gets
     * opted in.
     */
    private fun canOptinToForYouV3(preferences: CustomerPreferences?): Boolean {
        return customerManager.isLoggedIn &&
               (preferences == null || preferences.notOptedInToV3())
    }

    private fun optinToForYou(preferences: CustomerPreferences?, version: Int) {
        // New preferences are built from the customer manager and the version. Only sizesConfirmed
        // is kept from the old ones, and it defaults to false when there were none.
        val updatedPreferences = CustomerPreferences.from(customerManager, version).copy(
                sizesConfirmed = preferences?.sizesConfirmed ?: false)

        // The local save comes before the remote save, whose result is ignored, and before
        // analytics reads the customer manager.
        customerManager.savePreferences(updatedPreferences)

        repositoryFactory.customerRepository.savePreferences(updatedPreferences) {
            // no-op
        }

        analyticsTracker.setCustomerInfo(customerManager)
    }

    /**
     * This rereads the cart count and re-checks the existing order banner; it does not reload
     * catalog or homepage content.
     */
    fun refresh() {
        refreshCartQuantity()
        refreshOrderStatus()
    }

    private fun refreshCartQuantity() {
        cartItemsCount.value = customerManager.cartQuantity
    }

    fun tapOnOrderDetails(orderId: String) {
        nextScreen.value = Screen.order(orderId)
        analyticsTracker.trackEvent(FirebaseEvent.OrderDetailsClick)
    }

    fun tapOnOrderUpdate(orderId: String) {
        nextScreen.value = Screen.orderUpdate(orderId)
    }

    fun tapOnSocialMediaLink(link: String) {
        nextScreen.value = Screen.link(link)
    }

    fun tapOnIdeasHubSubmitButton() {
        nextScreen.value = Screen.link(Config.ideasHubLink(customerManager.membershipSegment, customerManager.id))
    }

    /**
     * Navigation uses the formatted URL, while tracking looks up the raw permalink in the homepage
     * tracking info and is skipped when nothing matches.
     */
    fun tapOnLink(permalink: String) {
        displayNextScreenBasedOnDeeplink(StringUtils.formattedUrl(permalink))

        trackPromotionTap(permalink)
    }

    private fun trackPromotionTap(linkId: String) {
        val trackingInfo = _homepageContent.value?.trackingInfo(linkId) ?: return

        analyticsTracker.trackEvent(FirebaseEvent.PromotionTap(trackingInfo.name, trackingInfo.slot))
    }

    /**
     * This lets the screen call the view model with a call to action; types other than Link and
     * Offer are ignored.
     */
    operator fun invoke(callToAction: CallToAction) {
        when (callToAction) {
            is CallToAction.Link -> tapOnLink(callToAction.link)
            is CallToAction.Offer -> tapOnOffer(callToAction.id)
            else -> Unit
        }
    }

    private fun displayNextScreenBasedOnDeeplink(deeplink: String) {
        // A new DeeplinkManager is created for each call, and the resolved screen is posted
        // whenever its callback runs.
        DeeplinkManager(repositoryFactory, customerManager).processDeepLink(deeplink) { screen ->
            nextScreen.value = screen
        }
    }

    fun tapSearchMenuItem() {
        nextScreen.value = Screen.search()
        analyticsTracker.trackEvent(FirebaseEvent.NavigationMenuLinkClick("header", itemName = "search"))
    }

    fun tapOnNotificationsMenuItem() {
        nextScreen.value = Screen.messages()
        analyticsTracker.trackEvent(FirebaseEvent.NavigationMenuLinkClick("header", itemName = "messages"))
    }

    fun onMainNavigationItemToggled() {
        analyticsTracker.trackEvent(AnalyticsEvent.navigationOpenMenu())
    }

    fun onNavigationItemTapped(item: NavigationItem) {
        DeeplinkManager(repositoryFactory, customerManager).processDeepLink(StringUtils.formattedUrl(item.permalink)) {
            nextScreen.value = it
        }
        analyticsTracker.trackEvent(FirebaseEvent.NavigationMenuLinkClick("main", item.permalink, item.label))
    }

    fun tapOnViewAllCategories() {
        nextScreen.value = Screen.categories()
    }

    /**
     * Feeds heroSection, which rebuilds with the new inset.
     */
    fun updateTopInset(top: Int) {
        _topInset.value = top
    }

    private fun navigationItem(ctaValue: String, navigationItems: List<NavigationItem>, categories: List<Category>): NavigationItem? {
        // A leading slash is stripped, so a value of /sale is looked up as sale.
        return NavigationManager.findNavigationItemWithPermalink(
                permalink = ctaValue.removePrefix("/"),
                navigationItems = navigationItems,
                categories = categories,
                customerSegments = customerManager.segmentValues)
    }

    private fun loadInboxMessages() {
        // Null data counts as no messages, which gives 0 unread.
        repositoryFactory.messageRepository.getMessages { resource ->
            unreadMessagesCount.value = resource.data.orEmpty().filterNot(InboxMessage::isRead).count()
        }
    }

    /**
     * Replaces the homepage content directly, without changing homepageContentLoaded and without
     * tracking impressions.
     */
    fun previewHomepageContent(document: Document) {
        _homepageContent.value = DocumentUtils.homepageContent(document)
    }
}
