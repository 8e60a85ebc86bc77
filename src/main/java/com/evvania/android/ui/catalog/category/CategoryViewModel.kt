/*
 * Runs a product category screen, keeping a single CategoryDataSource in LiveData as the screen's
 * state. Paging, sorting and filtering copy that data source and call loadDetails, which fetches a
 * page from the catalog repository and passes the products through ProductTransformer before
 * publishing the new data source. The data source and an optional CMS document combine into items,
 * and those items and the filters combine into uiState. Banner, product and opt-in taps set
 * nextScreen for the view to navigate. The category document is fetched in two steps: the document
 * list first, then the variant matching the customer's segments.
 */
package com.evvania.android.ui.catalog.category

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.GAImpressionsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.data.catalog.category.ItemWrapper
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductFactory
import com.evvania.android.data.catalog.sort.SortOption
import com.evvania.android.data.cms.Document
import com.evvania.android.data.cms.DocumentUtils
import com.evvania.android.data.survey.generic.Survey
import com.evvania.android.deeplink.DeeplinkManager
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.catalog.category.data.CategoryDataSource
import com.evvania.android.ui.catalog.category.filters.CategoryFilters
import com.evvania.android.ui.cms.widget.ComponentAction
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.StringUtils
import com.evvania.android.util.livedata.combineLatest

class CategoryViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val categoryInfo: CategoryInfo,
    private val customerManager: CustomerManager,
    private val productTransformer: ProductTransformer,
    private val analyticsTracker: AnalyticsTracker,
    private val experimentManager: ExperimentManager
) : ViewModel() {

    /**
     * Created without a Looper, so it posts to the looper of the thread that builds the ViewModel;
     * applyFilters uses it to defer loading, and onCleared drops pending posts.
     */
    private val _handler = Handler()
    /**
     * Starts with the customer's profile-filter settings and the default sort, and holds no
     * products until the first loadDetails response arrives.
     */
    private val _dataSource = MutableLiveData<CategoryDataSource>().apply {
        value = CategoryDataSource(
            categoryInfo = categoryInfo,
            filterByProfileIsActive = customerManager.filterByProfileIsActive(),
            isLoggedIn = customerManager.isLoggedIn(),
            displayFilterByProfileOnboarding = customerManager.displayFilterByProfileOnboarding(),
            sortOption = SortOption.Default
        )
    }
    /**
     * Stays null when no category document matches or no segment variant is found.
     */
    private val _document = MutableLiveData<Document?>().apply {
        value = null
    }
    /**
     * Rebuilt whenever the data source or document changes; the loyalty opt-in flag is read again
     * from customerManager on every rebuild, and dataSource!! assumes a data source is present.
     */
    private val _items = combineLatest(_dataSource, _document) { dataSource, document ->
        ItemWrapper.buildItems(
            dataSource!!,
            document,
            displayNotificationOptinForLoyaltyCampaign()
        )
    }
    private val _filters = _dataSource.map { it.categoryFilters }
    private val _analyticsImpressionTracker = GAImpressionsTracker(analyticsTracker)

    /**
     * When either input is null, falls back to an empty item list and to filters from a fresh
     * CategoryDataSource built from categoryInfo alone.
     */
    val uiState: LiveData<UiState> = combineLatest(_items, _filters) { items, filters ->
        UiState.from(
            items = items ?: emptyList(),
            filters = filters ?: CategoryDataSource(categoryInfo).categoryFilters
        )
    }

    val displayProductCollectionSurvey = MutableLiveData<Boolean>().apply {
        value = customerManager.isEligibleForSurveyInCategory(categoryInfo.categoryId)
    }

    /**
     * Derived from the collection survey flag, so it is false whenever that survey shows and the
     * two surveys never display together.
     */
    val displayFilterByProfileSurvey = displayProductCollectionSurvey.map {
        !it && customerManager.displayFilterByProfileSurvey()
    }

    val nextScreen = SingleLiveEvent<Screen<*>>()

    /**
     * Uses page 1 by default, and passes the customer's profile flag so that, once the first page
     * arrives, applyFiltersBasedOnProfile(true) runs.
     */
    init {
        // Load products.
        loadDetails(
            filters = categoryInfo.visibleFilters,
            filterByProfile = customerManager.filterByProfileIsActive()
        )

        loadDocuments()
    }

    /**
     * Takes the first category document whose categoryId matches this category; if none matches,
     * nothing is loaded and _document stays null.
     */
    private fun loadDocuments() = repositoryFactory.documentRepository.getDocuments { response ->
        val categoryDocument = DocumentUtils.categoryDocuments(response.data ?: listOf()).firstOrNull {
            it.categoryId == categoryInfo.categoryId
        }
        categoryDocument?.let {
            loadCategoryDocument(it.id, response.data ?: listOf())
        }
    }

    /**
     * Returns without a request when no variant fits the customer's segments; otherwise the
     * fetched document replaces _document.
     */
    private fun loadCategoryDocument(id: Int, documents: List<Document>) {
        val segmentValues = customerManager.segmentValues
        val categoryDocumentVariant = DocumentUtils.categoryDocumentVariant(
            categoryId = categoryInfo.categoryId,
            documents = documents,
            customerSegments = segmentValues
        ) ?: return

        repositoryFactory.documentRepository.getDocument(id, categoryDocumentVariant.id) { response ->
            _document.value = response.data
        }
    }

    /**
     * Ignores the request when there is no data source or canLoadMore rejects the page; the
     * current filters and sort are kept.
     */
    fun loadPage(page: Int) {
        val dataSource = _dataSource.value ?: return
        if (!dataSource.canLoadMore(page)) return
        loadDetails(page, dataSource.selectedFilters)
    }

    fun tapOnSortButton() {
        analyticsTracker.trackEvent(FirebaseEvent.SortClick)
    }

    /**
     * The sort is stored before loadDetails because loadDetails reads sortOption from the current
     * data source; calling loadDetails first would send the old sort.
     */
    fun sortProducts(sortOption: SortOption) {
        val dataSource = _dataSource.value ?: return
        val filters = dataSource.selectedFilters
        _dataSource.value = _dataSource.value?.copy(sortOption = sortOption)
        loadDetails(filters = filters)
        analyticsTracker.trackEvent(FirebaseEvent.SortOptionSelect(sortOption))
    }

    /**
     * Example: size filter values S, M, L with customer sizes M and L set filters[sizeFilterCode]
     * to [M, L]; turning it off, or no matching sizes, removes the size key. applyFilters may then
     * reset filterByProfileIsActive if the map no longer matches the profile values.
     */
    fun applyFiltersBasedOnProfile(filterByProfile: Boolean) {
        val dataSource = _dataSource.value ?: return
        var filters = dataSource.selectedFilters.toMutableMap()
        val values = if (filterByProfile) profileFilterValues() else listOf()
        if (values.isEmpty()) filters.remove(dataSource.sizeFilterCode) else {
            filters[dataSource.sizeFilterCode] = values.distinct()
        }

        _dataSource.value = _dataSource.value?.copy(
            filterByProfileIsActive = filterByProfile,
            displayFilterByProfileOnboarding = customerManager.displayFilterByProfileOnboarding()
        )

        applyFilters(filters)

        analyticsTracker.trackEvent(FirebaseEvent.FilterByProfile(filterByProfile))
        customerManager.recordFilterByProfileInteraction()
        customerManager.setFilterByProfileActive(filterByProfile)
    }

    /**
     * Returns the size filter's value codes that appear in the customer's size values, in the
     * filter's own order; returns empty when there is no data source or no size filter.
     */
    private fun profileFilterValues(): List<String> {
        val dataSource = _dataSource.value ?: return listOf()
        val min = dataSource.filters.firstOrNull { it.code == dataSource.sizeFilterCode } ?: return listOf()
        return min.values.filter { customerManager.sizeValues().contains(it.code) }.map { it.code }
    }

    /**
     * The check runs at once, while loading is posted to the handler, so it starts on a later
     * looper pass after the caller returns.
     */
    fun applyFilters(selectedFilters: Map<String, List<String>>) {
        verifyIfFilterBasedOnProfileShouldBeDeselected(selectedFilters)
        _handler.post { loadDetails(filters = selectedFilters) }
    }

    /**
     * Comparing sets ignores order and duplicates; any difference, such as picking sizes by hand,
     * turns the profile flag off, and this method never turns it on.
     */
    private fun verifyIfFilterBasedOnProfileShouldBeDeselected(filters: Map<String, List<String>>) {
        val profileValues = profileFilterValues()
        val selected = filters[_dataSource.value?.sizeFilterCode] ?: listOf()
        if (profileValues.toSet() != selected.toSet()) {
            _dataSource.value = _dataSource.value?.copy(filterByProfileIsActive = false)
        }
    }

    /**
     * The request pairs the new filters with the sort of the data source captured at call time.
     * Page 1 replaces the products; later pages append, for example 20 existing plus 20 returned
     * gives 40. A null body yields an empty list on page 1 and keeps the old products on later
     * pages.
     */
    private fun loadDetails(page: Int = 1,
                            filters: Map<String, List<String>>,
                            filterByProfile: Boolean = false) {
        val oldDataSource = _dataSource.value ?: return
        val newDataSource = oldDataSource.copy(selectedFilters = filters)

        repositoryFactory.catalogRepository.getCategory(
            oldDataSource.categoryInfo.variantId,
            page,
            newDataSource.selectedFilterValues,
            oldDataSource.sortOption
        ) { response ->
            val items = when (page) {
                1 -> response.data?.products
                else -> oldDataSource.products + (response.data?.products ?: listOf())
            } ?: listOf()

            val total = response.data?.total ?: 0

            val dataSource = oldDataSource.copy(
                products = items,
                filters = response.data?.filters ?: listOf(),
                selectedFilters = filters,
                totalProducts = total,
                page = page
            )

            // _dataSource is published only when the transformer calls back; the chained
            // applyFiltersBasedOnProfile reloads with filterByProfile false, so the chain stops
            // after one extra load.
            val listener = ProductTransformer.ProductsListener {
                _dataSource.value = dataSource.copy(products = it)
                if (filterByProfile) {
                    applyFiltersBasedOnProfile(true)
                }
            }

            productTransformer.update(dataSource.products, listener)

            // The filter-results event is sent only when filters are selected, and it reports
            // whether the total is above zero.
            if (filters.isNotEmpty()) analyticsTracker.trackEvent(FirebaseEvent.FilterResults(total > 0))
        }
    }

    fun tapInCatBanner(action: ComponentAction) {
        when (action) {
            is ComponentAction.LinkTapAction -> tapLink(action.link)
            is ComponentAction.ProductTapAction -> tapProduct(action.product)
            is ComponentAction.ProductWishlistTapAction -> tapWishlistButton(action.product)
        }
    }

    /**
     * Empty links are ignored, formattedUrl's result is asserted non-null, and a new
     * DeeplinkManager is built for each tap.
     */
    private fun tapLink(link: String) {
        if (link.isEmpty()) return

        val uri = StringUtils.formattedUrl(link)
        val deeplinkManager = DeeplinkManager(repositoryFactory, customerManager)

        deeplinkManager.processDeepLink(uri!!) { screen ->
            nextScreen.value = screen
        }
    }

    /**
     * Toggles according to customerManager's wishlist state; only additions are tracked.
     */
    fun tapWishlistButton(product: Product) {
        if (customerManager.hasProductInWishlist(product.amid)) removeProductFromWishList(product)
        else addProductToWishList(product)
    }

    private fun addProductToWishList(product: Product) {
        repositoryFactory.customerRepository.addProductToWishList(product)
        analyticsTracker.trackCategoryAddToWishlist(product)
    }

    private fun removeProductFromWishList(product: Product) {
        repositoryFactory.customerRepository.removeProductFromWishList(product)
    }

    /**
     * Passes the currently selected filter size along with the product, or null when there is no
     * data source.
     */
    fun tapProduct(product: Product) {
        val dataSource = _dataSource.value
        val mappedProduct = ProductFactory.fromCategory(product, categoryInfo, dataSource?.selectedFilterSize)
        nextScreen.value = Screen.product(mappedProduct)

        analyticsTracker.trackProductTap(mappedProduct)
    }

    fun tapOnFilterButton() {
        // Re-posting the same value makes observers of _dataSource and its derived LiveData emit
        // again without any reload.
        _dataSource.postValue(_dataSource.value)
        analyticsTracker.trackEvent(FirebaseEvent.FiltersClick)
    }

    fun submitProductCollectionSurvey(survey: Survey) {
        repositoryFactory.surveyRepository.submitCategorySurvey(categoryInfo.permalink, survey)
        analyticsTracker.trackEvent(FirebaseEvent.SurveySubmit("monthly_collection"))
    }

    fun submitFilterByProfileSurvey(survey: Survey) {
        repositoryFactory.surveyRepository.submitFilterByProfileSurvey(customerManager.getMembershipSegment(), survey)
        customerManager.recordFilterByProfileSurveyInteraction()
    }

    override fun onCleared() {
        super.onCleared()
        // Removes posted loadDetails calls so none run after the ViewModel is cleared.
        _handler.removeCallbacksAndMessages(null)
    }

    fun tapOnNotificationOptin() {
        nextScreen.value = Screen.appNotifications()
        analyticsTracker.trackEvent(FirebaseEvent.NotificationsOptin(
            "push",
            "marketing",
            eventSource = "category"
        ))
    }

    fun trackProductListImpression(products: List<Product>) {
        _analyticsImpressionTracker.trackImpressions(products)
    }

    /**
     * True only when the customer can see loyalty content, has notifications disabled, and this
     * category is among the double-point category ids.
     */
    private fun displayNotificationOptinForLoyaltyCampaign(): Boolean {
        val hasNotificationsDisabled = customerManager.hasNotificationsDisabled()
        val canViewLoyalty = customerManager.isEligibleToAccessLoyaltyContent()
        if (!canViewLoyalty) return false

        val doublePoints = customerManager.getDoublePointCategoryIds()
        // Intersecting with a one-element set is a membership test for this category id.
        val isCatDoublePoints = doublePoints.intersect(listOf(categoryInfo.categoryId).toSet()).isNotEmpty()

        return hasNotificationsDisabled && isCatDoublePoints
    }

    sealed class UiState {
        data class Success(val items: List<ItemWrapper<*>>,
                           val filters: CategoryFilters
        ) : UiState()

        data class Empty(val items: List<ItemWrapper<*>>,
                         val filters: CategoryFilters
        ) : UiState()

        companion object {
            fun from(items: List<ItemWrapper<*>>,
                     filters: CategoryFilters): UiState {

                // Success when at least one item has type 1, otherwise Empty; both keep the items
                // and filters.
                val containsProduct = items.any { it.type == 1 }
                return when (containsProduct) {
                    true -> Success(items, filters)
                    false -> Empty(items, filters)
                }
            }
        }
    }

    /**
     * Hands its stored dependencies to a new CategoryViewModel; the cast is unchecked because it
     * builds that class whatever modelClass is requested.
     */
    class CategoryViewModelFactory(private val repositoryFactory: RepositoryFactory,
                                   private val categoryInfo: CategoryInfo,
                                   private val customerManager: CustomerManager,
                                   private val productTransformer: ProductTransformer,
                                   private val analyticsTracker: AnalyticsTracker,
                                   private val experimentManager: ExperimentManager) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CategoryViewModel(
            repositoryFactory = repositoryFactory,
            categoryInfo = categoryInfo,
            customerManager = customerManager,
            productTransformer = productTransformer,
            analyticsTracker = analyticsTracker,
            experimentManager = experimentManager
        ) as T
    }
}
