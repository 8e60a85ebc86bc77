/*
 * Loads categories, navigation items and promo bars from the repositories as soon as the view
 * model is built, and turns them into LiveData that the catalog screen observes. `displayLoading`
 * is a mediator that stays true until both categories and navigation items have arrived. The
 * screen title and the displayable category list are recomputed from it, and the selected tab
 * index is recomputed from that list. Taps are turned into one-shot `nextScreen` events, and
 * category load failures into one-shot `errorMessage` events.
 */
package com.evvania.android.ui.catalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.api.Status
import com.evvania.android.data.blocks.BlockCTA
import com.evvania.android.data.catalog.category.Category
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.data.promotion.promobar.PromoBar
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenBuilder
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.navigation.NavigationManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.catalog.category.CategoryInfo
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.PromotionUtils
import com.evvania.android.util.SingleLiveEvent

class CategoriesViewModel constructor(
        private val repositoryFactory: RepositoryFactory,
        private val navigationItem: NavigationItem
) : ViewModel() {
    /**
     * Stays null until loaded, and `contentIsLoading` relies on that null to mean "not yet
     * arrived".
     */
    private val categories = MutableLiveData<List<Category>>()
    private val navigationItems = MutableLiveData<List<NavigationItem>>()
    private val promoBars = MutableLiveData<List<PromoBar>>()

    /**
     * Recomputed each time the promo bar list is set, using the current UTC time and the
     * customer's registration date and segments at that moment.
     */
    val promoBar: LiveData<PromoBar> = Transformations.map(promoBars) { promoBars ->
        PromotionUtils.getEligiblePromoBar(
                promoBars,
                AMTimeUtils.getCurrentUTC(),
                CustomerManager.getInstance().registrationDate,
                CustomerManager.getInstance().segmentValues
        )
    }

    /**
     * Starts true so the title is empty and the category list is empty before either source has
     * emitted.
     */
    val displayLoading = MediatorLiveData<Boolean>().apply {
        value = true
    }

    /**
     * Lets `ViewModelProvider` build this view model with constructor arguments.
     */
    class CategoriesViewModelFactory(
            private val repositoryFactory: RepositoryFactory,
            private val navigationItem: NavigationItem
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return CategoriesViewModel(repositoryFactory, navigationItem) as T
        }
    }

    /**
     * Both this and `categoriesInfo` are recomputed on every `displayLoading` emission, which
     * happens whenever categories or navigation items change.
     */
    val screenTitle: LiveData<String> = Transformations.map(displayLoading, ::buildScreenTitle)

    val categoriesInfo: LiveData<List<CategoryInfo>> = Transformations.map(displayLoading, ::buildDisplayableCategories)

    val selectedTabIndex: LiveData<Int> = Transformations.map(categoriesInfo, ::getCurrentIndex)

    val nextScreen = SingleLiveEvent<Screen<*>>()
    val errorMessage = SingleLiveEvent<String>()

    /**
     * The three loads and the mediator wiring are all started at construction, so observers only
     * need to subscribe.
     */
    init {
        loadCategories()
        loadNavigation()
        loadPromoBars()
        setupLoading()
    }

    /**
     * On a failed load, `categories` is left null, so `displayLoading` stays true and the screen
     * keeps its loading state while the error message is emitted.
     */
    private fun loadCategories() {
        repositoryFactory.catalogRepository.getCategories { resource ->
            if (resource.status == Status.SUCCESS) {
                categories.postValue(resource.data ?: emptyList())
            } else {
                errorMessage.postValue(resource.message)
            }
        }
    }

    private fun loadNavigation() {
        repositoryFactory.catalogRepository.getNavigation { resource ->
            navigationItems.value = resource.data ?: emptyList()
        }
    }

    private fun loadPromoBars() {
        repositoryFactory.promotionRepository.getPromoBars { resource ->
            promoBars.value = resource.data ?: emptyList()
        }
    }

    private fun setupLoading() {
        // The mediator only listens to its sources while it is observed, and it picks up values
        // that were already set when observation starts.
        displayLoading.addSource(categories) {
            displayLoading.value = contentIsLoading()
        }

        displayLoading.addSource(navigationItems) {
            displayLoading.value = contentIsLoading()
        }
    }

    /**
     * For example, if categories have arrived but navigation items have not, this returns true.
     * Empty lists count as loaded.
     */
    private fun contentIsLoading(): Boolean = categories.value == null || navigationItems.value == null

    private fun buildDisplayableCategories(displayLoading: Boolean): List<CategoryInfo> {
        if (displayLoading) {
            return ArrayList()
        }
        // Reads the cached lists directly, and the empty-list fallbacks only matter if this is
        // called while a source is still null.
        return NavigationManager.buildDisplayableCategories(navigationItem, navigationItems.value
                ?: emptyList(), categories.value ?: emptyList(), CustomerManager.getInstance().segmentValues)
    }

    private fun buildScreenTitle(displayLoading: Boolean): String {
        if (displayLoading) {
            return ""
        }
        return NavigationManager.buildShopScreenTitle(navigationItem, navigationItems.value ?: emptyList(), CustomerManager.getInstance().segmentValues)
    }

    private fun getCurrentIndex(categoriesInfo: List<CategoryInfo>): Int {
        return NavigationManager.buildCurrentIndex(navigationItem, categoriesInfo)
    }

    /**
     * Ignores null or unsupported CTAs. Otherwise it builds the target screen from whatever
     * categories and navigation items are currently cached, using empty lists if they have not
     * loaded.
     */
    fun onBlockItemTapped(cta: BlockCTA?) {
        if (cta != null && cta.isSupported) {
            nextScreen.value = ScreenBuilder.buildScreen(cta, categories.value ?: emptyList(), navigationItems.value
                    ?: emptyList(), CustomerManager.getInstance().segmentValues)
        }
    }

    fun onCartMenuItemTapped() {
        nextScreen.value = Screen.cart()
    }
}
