/*
 * Builds the state for an offers list screen: the homepage's exclusive offers, the offers this
 * customer is eligible for, and which screen to open after a tap. The init block starts three
 * repository loads whose callbacks write into private LiveData holders. Two public LiveData values
 * are derived from those holders. Taps resolve a deeplink through DeeplinkManager and publish the
 * result on nextScreen, and the promotion analytics events are recorded along the way.
 */
package com.evvania.android.ui.offer.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map

import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.catalog.category.Category
import com.evvania.android.data.cms.DocumentUtils
import com.evvania.android.data.home.HomepageContent
import com.evvania.android.data.home.toExclusiveOffer
import com.evvania.android.data.offer.ExclusiveOffer
import com.evvania.android.data.offer.Offer
import com.evvania.android.deeplink.DeeplinkManager
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.offer.OfferUtils
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.offer.widget.OfferItemUIState
import com.evvania.android.util.CatalogUtils
import com.evvania.android.util.FirebaseProvider
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.StringUtils
import com.evvania.android.util.livedata.combineLatest

class OffersViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker,
    private val firebaseProvider: FirebaseProvider
) : ViewModel() {
    // Private observable properties
    private val _homepageContent = MutableLiveData<HomepageContent>()
    /**
     * Both lists start out empty rather than null, so tapOnOffer and buildOfferItems have a list
     * to read before the loads complete.
     */
    private val _offers = MutableLiveData<List<Offer>>(emptyList())
    private val _categories = MutableLiveData<List<Category>>(emptyList())

    // Public observable properties
    val exclusiveOffers: LiveData<List<ExclusiveOffer>> = _homepageContent.map { content ->
        content.exclusiveOffersSection.map { it.toExclusiveOffer() }
    }

    /**
     * Recomputed whenever offers or categories change. Until categories arrive, every item is
     * built with an empty thumbnail.
     */
    val offerItems: LiveData<List<OfferItemUIState>> = combineLatest(
        _offers,
        _categories
    ) { offers, categories ->
        buildOfferItems(offers.orEmpty(), categories.orEmpty())
    }

    // Events
    val nextScreen = SingleLiveEvent<Screen<*>>()

    /**
     * All three requests are started here and their callbacks may finish in any order. Each
     * derived value updates again as each load completes.
     */
    init {
        loadExclusiveOffer()
        loadCategories()
        loadOffers()
    }

    private fun loadExclusiveOffer() {
        // The customer's segment values are passed so the homepage content matches that customer.
        repositoryFactory.documentRepository.getHomepageDocument(customerManager.segmentValues) {
            _homepageContent.value = DocumentUtils.homepageContent(it.data)
        }
    }

    private fun loadOffers() {
        repositoryFactory.promotionRepository.getOffers {
            // A null payload is treated as an empty list, and only offers eligible for the
            // customer's segments are kept.
            val offers = OfferUtils.eligibleOffers(it.data.orEmpty(), customerManager.segmentValues)
            _offers.value = offers

            // One impression is sent for each eligible offer every time offers load. The slot name
            // matches the one sent by tapOnOffer.
            offers.forEach { offer ->
                analyticsTracker.trackEvent(
                    FirebaseEvent.PromotionImpression(
                        creativeName = offer.identifier,
                        creativeSlot = "offers_feed"
                    )
                )
            }
        }
    }

    private fun loadCategories() {
        repositoryFactory.catalogRepository.getCategories {
            _categories.value = CatalogUtils.eligibleCategories(it.data.orEmpty(), customerManager.segmentValues)
        }
    }

    // User actions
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

    fun tapOnExclusiveOffer(deeplink: String) {
        displayNextScreenBasedOnDeeplink(deeplink)
    }

    fun tapOnOffer(offerId: Int) {
        // first throws if no loaded offer has this id, so offerId must come from the list that is
        // currently shown.
        val offer = _offers.value.orEmpty().first { it.id == offerId }
        val categories = _categories.value.orEmpty()
        // If no category matches, the method returns before navigating or tracking anything.
        val category = eligibleCategoryForOffer(offer, categories) ?: return

        displayNextScreenBasedOnDeeplink(StringUtils.formattedUrl(category.permalink))
        analyticsTracker.trackEvent(
            FirebaseEvent.PromotionTap(
                creativeName = offer.identifier,
                creativeSlot = "offers_feed"
            )
        )
    }

    // Offers without eligible categories fall back to the "bras-and-panties" category
    private fun eligibleCategoryForOffer(
        offer: Offer,
        categories: List<Category>
    ): Category? = if (offer.eligibleCategories.isEmpty()) {
        // For example, an offer whose eligibleCategories is empty maps to the category whose
        // permalink is "bras-and-panties", or to null if that category is not loaded.
        categories.firstOrNull { it.permalink == "bras-and-panties" }
    } else {
        // The first match follows the order of the category list. If an offer allows ids [7, 3]
        // and the categories are ordered [3, 7], category 3 is chosen.
        categories.firstOrNull { offer.eligibleCategories.contains(it.id) }
    }

    private fun displayNextScreenBasedOnDeeplink(deeplink: String) {
        // A new DeeplinkManager is created on every call, and no instance is kept between taps.
        val deeplinkManager = DeeplinkManager(
            repository = repositoryFactory,
            customerManager = customerManager
        )

        // nextScreen is only set when processDeepLink invokes this callback with a resolved
        // screen.
        deeplinkManager.processDeepLink(deeplink) {
            nextScreen.value = it
        }
    }

    // Helpers
    private fun buildOfferItems(offers: List<Offer>, categories: List<Category>): List<OfferItemUIState> =
        offers.map {
            // The thumbnail is an empty string when no category matches.
            val category = eligibleCategoryForOffer(it, categories)
            OfferItemUIState(
                offer = it,
                thumbnail = category?.modelThumbnail.orEmpty()
            )
        }

    class ViewModelFactory(
        private val repository: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker,
        private val firebaseProvider: FirebaseProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked: an OffersViewModel is returned whatever modelClass is passed in.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OffersViewModel(repository, customerManager, analyticsTracker, firebaseProvider) as T
        }
    }
}
