/*
 * Builds the state of a category details screen from three repository loads started at
 * construction: categories, navigation items and promo bars. Categories and navigation are merged
 * into one list of CategoryInfo, and the active tab index is derived from that list. The visible
 * page and the tab states each combine the merged list with the active index. Taps emit one-shot
 * screen events and send analytics events, and a nested factory builds the view model from its
 * four dependencies.
 */
package com.evvania.android.ui.catalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.api.Status
import com.evvania.android.data.catalog.category.Category
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.data.promotion.promobar.PromoBar
import com.evvania.android.data.web.WebPage
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.navigation.NavigationManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.catalog.category.CategoryInfo
import com.evvania.android.ui.shop.widget.navigation.NavigationItemUIState
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.ImageUtils
import com.evvania.android.util.PromotionUtils
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.livedata.combineLatest
import com.evvania.android.util.livedata.toMutableLiveData

class CategoryDetailsViewModel(
    private val customerManager: CustomerManager,
    private val repositoryFactory: RepositoryFactory,
    private val navigationItem: NavigationItem,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    private val _categories = MutableLiveData<List<Category>>()
    private val _navigationItems = MutableLiveData<List<NavigationItem>>()
    /**
     * The merged list stays empty until both categories and navigation hold at least one item,
     * because buildDisplayableCategories short-circuits on either being null or empty.
     */
    private val _categoriesInfo = _categories.combineLatest(_navigationItems) { categories, navigation ->
        buildDisplayableCategories(categories, navigation)
    }
    /**
     * The index is computed by NavigationManager from the merged list, and selectPage also writes
     * to it directly.
     */
    private val _activeCategoryIndex = _categoriesInfo.map { categories ->
        getCurrentIndex(categories)
    }.toMutableLiveData()
    private val _promoBars = MutableLiveData<List<PromoBar>>(emptyList())

    // Outputs
    val promoBar = _promoBars.map {
        // Eligibility uses the current UTC time and the customer's registration date and segments.
        // It is evaluated only when the promo bar list emits, not as time passes.
        PromotionUtils.getEligiblePromoBar(
            it,
            AMTimeUtils.getCurrentUTC(),
            customerManager.registrationDate,
            customerManager.segmentValues
        )
    }

    /**
     * An empty category or navigation response keeps the loading state on, because the merged list
     * then stays empty.
     */
    val displayLoading = _categoriesInfo.map { it.isEmpty() }

    val screenTitle = _navigationItems.map {
        NavigationManager.buildShopScreenTitle(navigationItem, it.orEmpty(), customerManager.segmentValues)
    }

    /**
     * A null index falls back to 0, and getOrNull turns an out-of-range index into an empty list.
     * For example, index 5 over 3 categories shows no page instead of throwing.
     */
    val visibleCategories = _categoriesInfo.combineLatest(_activeCategoryIndex) { categories, index ->
        listOfNotNull(categories.orEmpty().getOrNull(index ?: 0))
    }

    /**
     * A tab is marked selected only when its position equals the index, so a null index selects
     * none.
     */
    val topNavigationItems = _categoriesInfo.combineLatest(_activeCategoryIndex) { categories, index ->
        categories.orEmpty().mapIndexed { i, item ->
            NavigationItemUIState(
                item.permalink,
                item.tabName,
                ImageUtils.getThumbnailSmallURL(item.thumbnail),
                i == index
            )
        }
    }

    // Events
    val nextScreen = SingleLiveEvent<Screen<*>>()
    val errorMessage = SingleLiveEvent<String>()

    init {
        loadCategories()
        loadNavigation()
        loadPromoBars()
    }

    private fun loadCategories() {
        repositoryFactory.catalogRepository.getCategories { result ->
            when (result.status) {
                // This uses postValue, while the navigation and promo callbacks assign value
                // directly, which LiveData only permits on the main thread.
                Status.SUCCESS -> _categories.postValue(result.data.orEmpty())
                else -> errorMessage.postValue(result.message)
            }
        }
    }

    private fun loadNavigation() {
        // Navigation has no error branch: an error result still sets the list, to its data or to
        // an empty list.
        repositoryFactory.catalogRepository.getNavigation { result ->
            _navigationItems.value = result.data.orEmpty()
        }
    }

    private fun loadPromoBars() {
        repositoryFactory.promotionRepository.getPromoBars { result ->
            _promoBars.value = result.data.orEmpty()
        }
    }

    private fun buildDisplayableCategories(categories: List<Category>?, navigation: List<NavigationItem>?): List<CategoryInfo> {
        // For example, five categories with no navigation items give an empty list, which keeps
        // displayLoading true.
        if (categories.isNullOrEmpty() || navigation.isNullOrEmpty()) return emptyList()
        return NavigationManager.buildDisplayableCategories(
            navigationItem,
            navigation,
            categories,
            customerManager.segmentValues
        )
    }

    private fun getCurrentIndex(categories: List<CategoryInfo>): Int {
        return NavigationManager.buildCurrentIndex(navigationItem, categories)
    }

    // Inputs
    fun tapOnCartMenuItem() {
        nextScreen.value = Screen.cart()
        analyticsTracker.trackEvent(FirebaseEvent.NavigationMenuLinkClick(
            "header",
            AnalyticsScreen.cart().permalink,
            "cart"
        ))
    }

    fun tapOnPromoBar() {
        // This does nothing when no promo bar is currently eligible.
        val promoBar = promoBar.value ?: return
        nextScreen.value = Screen.info(WebPage.staticContent(promoBar.title(), promoBar.description()))
    }

    fun selectPage(position: Int) {
        // The position must lie within the merged list. The index is updated before the lookup, so
        // an out-of-range position changes the selection and then throws before the analytics
        // event is sent.
        _activeCategoryIndex.value = position
        val categoryInfo = _categoriesInfo.value.orEmpty()[position]
        analyticsTracker.trackEvent(FirebaseEvent.NavigationMenuLinkClick(
            "secondary",
            categoryInfo.permalink,
            categoryInfo.tabName
        ))
    }

    // ViewModel Factory
    class ViewModelFactory(
        private val customerManager: CustomerManager,
        private val repositoryFactory: RepositoryFactory,
        private val navigationItem: NavigationItem,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored, so the unchecked cast holds only when this factory is asked for a
         * CategoryDetailsViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CategoryDetailsViewModel(
                customerManager,
                repositoryFactory,
                navigationItem,
                analyticsTracker
            ) as T
        }
    }
}
