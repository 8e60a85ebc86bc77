/*
 * Loads categories, navigation entries, promo bars and documents from repositories as soon as the
 * view model is created, and exposes the results as LiveData for the categories screen. Categories
 * are filtered by the customer's segment before being stored. A mediator keeps the loading flag
 * true until both the category and navigation lists are set, and the main menu is rebuilt from
 * both lists each time that flag emits. Taps post one-shot screen events, and some also send
 * analytics events.
 */
package com.evvania.android.ui.catalog.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.catalog.category.Category
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.data.promotion.promobar.PromoBar
import com.evvania.android.data.web.WebPage
import com.evvania.android.deeplink.DeeplinkManager
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.navigation.NavigationManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.CatalogUtils
import com.evvania.android.util.Config
import com.evvania.android.util.FirebaseProvider
import com.evvania.android.util.PromotionUtils
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.StringUtils

/**
 * ViewModel for the listing of all categories
 */
class CategoriesViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val currentUTC: String,
    private val customerManager: CustomerManager,
    private val firebaseProvider: FirebaseProvider,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Seeded with the default bar so promoBar can show something before the repository answers;
     * any response, even an empty one, replaces it.
     */
    private val _promoBars = MutableLiveData<List<PromoBar>>(listOf(PromoBar.defaultPromoBar()))
    private val _categories = MutableLiveData<List<Category>>()
    private val _navigationItems = MutableLiveData<List<NavigationItem>>()

    /**
     * Narrows the list to the single bar eligible for the current UTC time, the customer's
     * registration date and segment values.
     */
    val promoBar: LiveData<PromoBar> = _promoBars.map {
        PromotionUtils.getEligiblePromoBar(
            it, currentUTC, customerManager.registrationDate, customerManager.segmentValues
        )
    }

    /**
     * Starts true and is recomputed only by the two sources added in setupLiveData.
     */
    val displayLoading = MediatorLiveData<Boolean>().apply { value = true }
    val displayIdeasHubSection = MutableLiveData<Boolean>().apply { value = firebaseProvider.displayIdeasHub }
    /**
     * Driven only by the loading flag, so the menu is rebuilt each time the mediator sets a value,
     * which happens after each later category or navigation load too.
     */
    val navigationItems: LiveData<List<NavigationItem>> = displayLoading.map { buildMainNavigation(it) }
    val nextScreen = SingleLiveEvent<Screen<*>>()
    val errorMessage = SingleLiveEvent<String>()

    init {
        loadMainInfo()
        setupLiveData()
    }

    /**
     * Each load overwrites its own LiveData, so calling this again refreshes the screen in place.
     */
    fun loadMainInfo() {
        loadCategories()
        loadNavigation()
        loadPromoBars()
        loadDocuments()
    }

    private fun loadCategories() {
        repositoryFactory.catalogRepository.getCategories {
            // On failure the data may be null; storing an empty list still ends the loading state
            // while the error message is shown.
            val categories = it.data.orEmpty()
            val filteredCategories =
                CatalogUtils.eligibleCategories(categories, customerManager.segmentValues)
            displayCategories(filteredCategories)

            if (it.status === Status.ERROR) {
                displayErrorMessage()
            }
        }
    }

    private fun loadNavigation() {
        repositoryFactory.catalogRepository.getNavigation {
            _navigationItems.value = it.data.orEmpty()

            if (it.status === Status.ERROR) {
                displayErrorMessage()
            }
        }
    }

    private fun loadPromoBars() {
        // This load has no error branch; a null result stores an empty list.
        repositoryFactory.promotionRepository.getPromoBars { _promoBars.value = it.data.orEmpty() }
    }

    private fun loadDocuments() {
        repositoryFactory.documentRepository.getDocuments { }
    }

    private fun setupLiveData() {
        displayLoading.addSource(_categories) { displayLoading.value = contentIsLoading() }
        displayLoading.addSource(_navigationItems) { displayLoading.value = contentIsLoading() }
    }

    private fun contentIsLoading(): Boolean {
        // For example, categories set and navigation still null gives true; once both are set,
        // even to empty lists, it gives false.
        return _categories.value == null || _navigationItems.value == null
    }

    private fun displayCategories(categories: List<Category>) {
        _categories.value = categories
    }

    internal fun buildMainNavigation(isLoading: Boolean): List<NavigationItem> {
        // While loading, the menu stays empty, so partial data is never merged.
        if (isLoading) return emptyList()

        val navigation = _navigationItems.value.orEmpty()
        val categories = _categories.value.orEmpty()
        val customerSegment = customerManager.segmentValues

        return NavigationManager.buildMainNavigation(navigation, categories, customerSegment)
    }

    /**
     * Open the desired view when tapping on a navigation item
     *
     * @param item: clicked item in the menu
     */
    fun tapOnNavigationItem(item: NavigationItem) {
        // The formatted permalink is only used for deeplink resolution; analytics receives the raw
        // one.
        val formattedPermalink = StringUtils.formattedUrl(item.permalink)

        // Parent items open the hierarchy directly, while leaves are resolved by the deeplink
        // manager, whose callback posts the screen. The analytics event is sent right away in both
        // cases.
        if (item.hasChildren()) {
            nextScreen.value = Screen.categoryHierarchy(item)
        } else {
            val deeplinkManager = DeeplinkManager(repositoryFactory, customerManager)
            deeplinkManager.processDeepLink(formattedPermalink) {
                nextScreen.value = it
            }
        }
        analyticsTracker.trackEvent(
            FirebaseEvent.NavigationMenuLinkClick("main",
                item.permalink,
                item.label))
    }

    /**
     * Open an info screen with the displayed promo bar's title and description
     */
    fun tapOnCartMenuItem() {
        nextScreen.value = Screen.cart()
    }

    fun tapOnPromoBar() {
        // LiveData.map only computes a value while observed, so this does nothing if promoBar has
        // no observer or no value yet.
        val promoBar = promoBar.value ?: return

        val info = WebPage.staticContent(promoBar.title(), promoBar.description())
        nextScreen.value = Screen.info(info)
    }

    /**
     * Open the search screen when tapping on the corresponding menu item
     */
    fun tapOnSearchMenuItem() {
        nextScreen.value = Screen.search()

        analyticsTracker.trackEvent(FirebaseEvent.NavigationMenuLinkClick("header", itemName = "search"))
    }

    /**
     * Open the Ideas Hub link when tapping on the ideas hub section.
     */
    fun tapOnIdeasHubSubmitButton() {
        // The link depends on the customer's membership segment and id at tap time.
        nextScreen.value = Screen.link(Config.ideasHubLink(
            customerManager.membershipSegment, customerManager.id))
    }

    /**
     * Show an error message when loading content fails
     */
    private fun displayErrorMessage() {
        // Posted as a single-delivery event, so a later observer does not see it again.
        errorMessage.value = "Failed loading content."
    }
}
