/*
 * Backs the monthly showroom screen by fetching showroom categories for the customer's showroom
 * hash and tagging each product with showroom listing info built from category permalinks. The
 * categories and the current customer are combined into a UiState, which stays Loading until a
 * non-empty category list arrives. Category permalinks and promo bars are requested at
 * construction, while products are fetched only when loadShowroom is called. User taps become
 * one-shot navigation events on nextScreen, error texts go out through errorMessage, and wishlist,
 * skip-the-month and analytics work is handed to the repositories and the tracker.
 */
package com.evvania.android.ui.catalog.showroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.api.Status
import com.evvania.android.data.UserModel
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.showroom.ShowroomCategory
import com.evvania.android.data.promotion.promobar.PromoBar
import com.evvania.android.data.web.WebPage
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.notification.NotificationOptinPlacement
import com.evvania.android.ui.notification.NotificationOptinUIState
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.ProductTransformer
import com.evvania.android.util.PromotionUtils
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.livedata.combineLatest
import java.util.Calendar

class ShowroomViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val productTransformer: ProductTransformer,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Seeded with an empty list, which UiState.from maps to Loading until loadShowroom supplies
     * categories.
     */
    private val _categories = MutableLiveData<List<ShowroomCategory>>().apply { value = emptyList() }
    private val _customer = MutableLiveData<UserModel>().apply { value = customerManager.customer }
    /**
     * Maps category id to permalink, with a blank string when a category has none. It is filled
     * asynchronously by loadCategoryPermalinks, so products transformed before it is filled get a
     * null permalink in their listing info.
     */
    private val _categoryPermalinks: MutableMap<Int?, String> = mutableMapOf()
    private val _promoBars = MutableLiveData<List<PromoBar>>()
    /**
     * Recomputed each time _promoBars changes, picking the bar that PromotionUtils finds eligible
     * for the current UTC time and the customer's registration date and segments.
     */
    val promoBar: LiveData<PromoBar> = Transformations.map(_promoBars) {
        PromotionUtils.getEligiblePromoBar(it,
                AMTimeUtils.getCurrentUTC(),
                CustomerManager.getInstance().registrationDate,
                CustomerManager.getInstance().segmentValues
        )
    }

    /**
     * Rebuilt when either categories or customer changes, and the notification flag is read fresh
     * from customerManager on each rebuild.
     */
    val uiState = combineLatest(_categories, _customer) { categories, customer ->
        UiState.from(categories, customer, customerManager.hasNotificationsDisabled())
    }

    val errorMessage = SingleLiveEvent<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    init {
        loadCategoryPermalinks()
        loadPromoBars()
    }

    /**
     * Success results pass through the product transformer before reaching _categories, errors
     * surface as a one-shot message and other statuses are ignored. The customer is refreshed
     * straight away rather than inside the callback.
     */
    fun loadShowroom() {
        repositoryFactory.catalogRepository.getShowroom(customerManager.showroomHash) { res ->
            when (res.status) {
                Status.SUCCESS -> transformProductsInCategories(res.data ?: emptyList())
                Status.ERROR -> errorMessage.value = res.message
                else -> {
                }
            }
        }

        _customer.value = customerManager.customer
    }

    /**
     * Merges each category into the permalink map keyed by id. A later category with the same id
     * overwrites an earlier one, and null data adds nothing.
     */
    private fun loadCategoryPermalinks() {
        repositoryFactory.catalogRepository.getCategories { res ->
            _categoryPermalinks.putAll(res.data.orEmpty().associateBy({ it.id }, { it.permalink.orEmpty() }))
        }
    }

    /**
     * Null data becomes an empty list, so promoBar is still recomputed rather than left unset.
     */
    private fun loadPromoBars() {
        repositoryFactory.promotionRepository.getPromoBars { res ->
            _promoBars.value = res.data ?: emptyList()
        }
    }

    fun tapOnNotificationOptin() {
        nextScreen.value = Screen.appNotifications()
        analyticsTracker.trackEvent(FirebaseEvent.NotificationsOptin("push", "marketing", null, "showroom"))
    }

    fun tapWishlistButton(product: Product) {
        // Toggles based on the customer manager's view of the wishlist, keyed by amid. Only adding
        // a product is tracked in analytics.
        if (customerManager.hasProductInWishlist(product.amid)) {
            removeProductFromWishList(product)
        } else {
            addProductToWishList(product)
        }
    }

    private fun addProductToWishList(product: Product) {
        repositoryFactory.customerRepository.addProductToWishList(product)
        analyticsTracker.trackCategoryAddToWishlist(product)
    }

    private fun removeProductFromWishList(product: Product) {
        repositoryFactory.customerRepository.removeProductFromWishList(product)
    }

    fun tapOnProduct(product: Product) {
        nextScreen.value = Screen.product(product)
        analyticsTracker.trackProductTap(product)
    }

    /**
     * On success the customer is re-read from the manager so the header's skip-month state
     * updates. On error the message is shown and also reported as a pause_membership exception.
     */
    fun skipTheMonth() {
        repositoryFactory.customerRepository.skipTheMonth { res ->
            when (res.status) {
                Status.SUCCESS -> {
                    _customer.setValue(customerManager.customer)
                    analyticsTracker.trackMembershipSkipTheMonth()
                }
                Status.ERROR -> {
                    errorMessage.setValue(res.errorMessage)
                    val message = res.errorMessage
                    analyticsTracker.trackEvent(FirebaseEvent.Exception("pause_membership", message))
                }
                else -> {
                }
            }
        }
    }

    fun tapOnPromoBar() {
        // Does nothing while no eligible promo bar has been computed yet.
        val promoBar = promoBar.value ?: return
        nextScreen.value = Screen.info(WebPage.staticContent(promoBar.title(), promoBar.description()))
    }

    fun tapOnCartMenuItem() {
        nextScreen.value = Screen.cart()

        analyticsTracker.trackEvent(FirebaseEvent.NavigationMenuLinkClick("header", AnalyticsScreen.cart().permalink, "cart"))
    }

    /**
     * Rebuilds every category with copies of its products, each carrying showroom listing info
     * made from the product name and its category's permalink. The rebuilt list replaces
     * _categories inside the transformer's callback.
     */
    private fun transformProductsInCategories(showroomCategories: List<ShowroomCategory>) {
        productTransformer.update(showroomCategories) { transformed ->
            val list = transformed.map { cat ->
                ShowroomCategory(
                        cat.categoryId,
                        cat.name,
                        cat.products.map { product ->
                            product.copy(_listing_info = AnalyticsListingInfo.showroom(
                                    product.name, _categoryPermalinks[cat.categoryId]
                            ))
                        }
                )
            }
            _categories.value = list
        }
    }

    sealed class UiState {

        companion object {
            fun from(categories: List<ShowroomCategory>?, customer: UserModel?, hideNotificationOptin: Boolean): UiState {
                val header = HeaderUiState(
                        customer = customer,
                        displayNotificationOptin = hideNotificationOptin
                )

                // Null or empty categories, such as the initial empty seed, give Loading. One or
                // more categories give Success with the same header.
                return if (categories.isNullOrEmpty()) Loading(header)
                else Success(header, categories)
            }
        }

        data class Success(val header: HeaderUiState, val items: List<ShowroomCategory>) : UiState()
        data class Loading(val header: HeaderUiState) : UiState()

    }

    data class HeaderUiState(
            private val customer: UserModel?,
            private val displayNotificationOptin: Boolean
    ) {

        /**
         * The month is captured when the header is built, from the device's current time formatted
         * by AMTimeUtils. For example, a formatted month of "May" makes the title "May Showroom".
         */
        private val month = AMTimeUtils.getMonthDateFormatter().format(Calendar.getInstance().time)

        val title = "$month Showroom"
        val skipMonthInfoUiState = SkipMonthInfoUiState(customer)
        val sizeInfoUiState = SizeInfoUiState(customer)
        val notificationOptinUIState = NotificationOptinUIState(displayNotificationOptin, NotificationOptinPlacement.Showroom)

        data class SkipMonthInfoUiState(private val customer: UserModel?) {
            // Shown when the customer may skip, or when a skip message exists even though skipping
            // isn't allowed. The button itself needs canSkipTheMonth, and a null customer hides
            // both.
            val display = customer?.canSkipTheMonth() == true || (customer != null && customer.skipMessage().isNotEmpty())
            val displayButton = customer?.canSkipTheMonth() ?: false
            val message = customer?.skipMessage() ?: ""
        }

        data class SizeInfoUiState(private val customer: UserModel?) {
            /**
             * A null customer hides the sizing info and leaves both size strings empty.
             */
            val displaySizingInfo = customer?.hasSelectedAnySize() ?: false
            val braSize = customer?.braAndCupSize ?: ""
            val dressSize = customer?.dressSize ?: ""
        }

    }

    class ShowroomViewModelFactory(
            private val repositoryFactory: RepositoryFactory,
            private val customerManager: CustomerManager,
            private val productTransformer: ProductTransformer,
            private val analyticsTracker: AnalyticsTracker) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds a ShowroomViewModel from the held dependencies, whatever modelClass is
         * requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ShowroomViewModel(repositoryFactory, customerManager, productTransformer, analyticsTracker) as T
        }
    }
}
