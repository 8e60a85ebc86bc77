/*
 * Backs the category hierarchy screen. It exposes the navigation item it was built with and
 * fetches promo bars once on creation. From those bars it derives the one eligible bar, and it
 * turns taps into Screen values on nextScreen while logging menu clicks to analytics. Promo data
 * flows from the repository callback into _promoBars, then through the map into promoBar.
 * Navigation taps reach nextScreen through a DeeplinkManager callback, while cart and promo bar
 * taps set it directly.
 */
package com.evvania.android.ui.catalog.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.data.promotion.promobar.PromoBar
import com.evvania.android.data.web.WebPage
import com.evvania.android.deeplink.DeeplinkManager
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.PromotionUtils
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.StringUtils

class CategoryHierarchyViewModel(
    private val item: NavigationItem,
    private val customerManager: CustomerManager,
    private val repositoryFactory: RepositoryFactory,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    private val _promoBars = MutableLiveData<List<PromoBar>>()
    private val errorMessage = SingleLiveEvent<String>()

    /**
     * This holds the item passed to the constructor, and nothing here updates it afterwards.
     */
    val navigationItem: LiveData<NavigationItem> = MutableLiveData<NavigationItem>().apply { value = item }

    // Picks the promo bar the current customer is eligible for
    val promoBar: LiveData<PromoBar> = _promoBars.map { promoBars ->
        PromotionUtils.getEligiblePromoBar(
            promoBars,
            AMTimeUtils.getCurrentUTC(),
            CustomerManager.getInstance().registrationDate,
            CustomerManager.getInstance().segmentValues
        )
    }

    val nextScreen = SingleLiveEvent<Screen<*>>()

    init {
        loadPromoBars()
    }

    private fun loadPromoBars() {
        repositoryFactory.promotionRepository.getPromoBars {
            // The value is assigned with value, so the repository must deliver this callback on
            // the main thread. A null data field becomes an empty list, so the map still runs.
            _promoBars.value = it.data ?: emptyList()
        }
    }

    fun tapOnNavigationItem(item: NavigationItem) {
        val permalink = StringUtils.formattedUrl(item.permalink)

        // A new DeeplinkManager is built for each tap, with the same repository factory and
        // customer manager.
        val deeplinkManager =
            DeeplinkManager(repositoryFactory, customerManager)

        // The screen arrives through this callback, so the analytics event below is sent whether
        // or not nextScreen has been set yet.
        deeplinkManager.processDeepLink(deeplink = permalink!!) { screen ->
            nextScreen.value = screen
        }
        // This logs the raw permalink, not the formatted one used for the deep link.
        analyticsTracker.trackEvent(
            FirebaseEvent.NavigationMenuLinkClick(
                type = "main",
                permalink = item.permalink,
                itemName = item.label
            )
        )
    }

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

    fun tapOnPromoBar() {
        // promoBar is a map over _promoBars that only computes while promoBar has an active
        // observer. Without one, its value stays null and the tap does nothing.
        promoBar.value?.let {
            nextScreen.value = Screen.info(WebPage.staticContent(it.title(), it.description()))
        }
    }

    @Suppress("UNCHECKED_CAST")
    class ViewModelFactory(
        private val navigationItem: NavigationItem,
        private val customerManager: CustomerManager,
        private val repositoryFactory: RepositoryFactory,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored, so whatever class is asked for, this returns a
         * CategoryHierarchyViewModel cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            CategoryHierarchyViewModel(
                navigationItem,
                customerManager,
                repositoryFactory,
                analyticsTracker
            ) as T
    }
}
