/*
 * Drives the elite box screen. loadSummary fetches the elite dashboard, and each response that
 * carries data stores it and then, depending on the dashboard's state, fetches order details, the
 * default shipping address and star product recommendations. These inputs are merged into the
 * dashboardState and boxRecommendation outputs, while SingleLiveEvents carry one-shot navigation
 * targets, approval dialogs, and error or confirmation texts. Actions that change the box (mark
 * delivered, skip, resume, extend try-on) call a repository and reload the dashboard on success,
 * so the outputs refresh along the same path. debugDashboardStatus injects sample dashboards and
 * shifts currentDate to preview each state.
 */
package com.evvania.android.ui.elite.box

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status.ERROR
import com.evvania.android.api.Status.SUCCESS
import com.evvania.android.data.DataResource
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.checkout.Address
import com.evvania.android.data.elite.dashboard.EliteDashboard
import com.evvania.android.data.elite.products.StarProduct
import com.evvania.android.data.info.ExtraInfo
import com.evvania.android.data.order.EliteOrder
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.elite.box.data.EliteBoxRecommendation
import com.evvania.android.ui.elite.box.data.EliteReturnsAndExchangesInfo
import com.evvania.android.ui.elite.box.data.EliteSkipTheBoxInfo
import com.evvania.android.ui.elite.box.widget.EliteDashboardState
import com.evvania.android.util.AMTimeUtils.addBusinessDays
import com.evvania.android.util.AMTimeUtils.getDate
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.StringUtils.fromJson
import com.evvania.android.util.livedata.combineLatest
import java.util.Calendar
import java.util.Date

/**
 * Built through the nested ViewModelFactory, which passes its three dependencies through
 * unchanged.
 */
class EliteBoxViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    // Inputs

    private val address = MutableLiveData<Address>().apply { value = null }
    /**
     * Unlike address and order, this has no initial value, and it is set only by
     * loadEliteDashboard or debugDashboardStatus; most actions do nothing while it is unset.
     */
    private val dashboard = MutableLiveData<EliteDashboard>()
    /**
     * Filled only after a dashboard reports the box as delivered, so tapCompleteOrder does nothing
     * before that.
     */
    private val order = MutableLiveData<EliteOrder>().apply { value = null }

    /**
     * Captured once at construction and changed only by debugDashboardStatus; the dashboardState
     * lambda reads it each time one of its three inputs emits.
     */
    private var currentDate: Date = Calendar.getInstance().time

    // Outputs

    val dashboardState = combineLatest(dashboard, address, order) { dashboard, address, order ->
        dashboardState(dashboard, address, order, customerManager.firstName, currentDate)
    }

    /**
     * The tap methods only raise these dialogs; markOrderAsDelivered and skipTheBox send the
     * actual requests.
     */
    val displayConfirmDeliveryApproval = SingleLiveEvent<ExtraInfo>()
    val displaySkipTheBoxApproval = SingleLiveEvent<ExtraInfo>()
    /**
     * Recomputed from each dashboard emission; as a mapped LiveData its value stays current only
     * while something observes it, and tapSkipTheBox and skipTheBox read that value directly.
     */
    val skipTheBoxInfo = Transformations.map(dashboard) { EliteSkipTheBoxInfo(it) }

    val nextScreen = SingleLiveEvent<Screen<*>>()
    val errorMessage = SingleLiveEvent<String>()
    val confirmationMessage = SingleLiveEvent<String>()

    // Recommendations

    private val products = MutableLiveData<List<Product>>()
    /**
     * Holds both the reviews returned by the server for the next box and products the user adds
     * through onStarProductSelected.
     */
    private val reviewedStarProducts = MutableLiveData<List<StarProduct>>()
    val boxRecommendation = combineLatest(
        dashboard,
        products,
        reviewedStarProducts
    ) { dashboard, products, reviewedStarProducts ->
        EliteBoxRecommendation(dashboard, products, reviewedStarProducts)
    }

    // Extend Try On Window

    val displayExtendTryOnWindowApproval = SingleLiveEvent<ExtraInfo>()

    // Inputs

    fun loadSummary() = loadEliteDashboard()

    // Actions

    fun tapUpdateAddress() {
        // Passes null when no default shipping address has been loaded.
        nextScreen.value = Screen.addressEdit(address.value)
    }

    fun tapTrackDelivery() {
        // Navigates only when a dashboard is loaded and it yields a tracking URL.
        dashboard.value?.boxTrackingUrl()?.also { url ->
            nextScreen.value = Screen.link(url)
        }
    }

    fun tapConfirmDelivery() {
        displayConfirmDeliveryApproval.value = ExtraInfo.confirmBoxDelivery()
    }

    fun markOrderAsDelivered() {
        // The request is sent only when a dashboard is loaded and has a box order id.
        dashboard.value?.boxOrderId()?.also { orderId ->
            repositoryFactory.orderRepository.markEliteBoxAsDelivered(orderId) { response ->
                when (response.status) {
                    // Reloading the dashboard is what refreshes dashboardState; statuses other
                    // than SUCCESS and ERROR are ignored.
                    SUCCESS -> loadEliteDashboard()
                    ERROR -> errorMessage.value = "Your order could not be marked as delivered."
                    else -> {
                    }
                }
            }
        }
    }

    fun tapSkipTheBox() {
        // Dialog texts come from the same info object that skipTheBox later uses for the month and
        // year.
        skipTheBoxInfo.value?.also { info ->
            displaySkipTheBoxApproval.value = ExtraInfo(
                info.title(),
                info.subtitle(),
                info.ctaLabel()
            )
        }
    }

    fun skipTheBox() {
        // The skipped month and year come from the current dashboard through EliteSkipTheBoxInfo,
        // not from the device date.
        skipTheBoxInfo.value?.also { info ->
            repositoryFactory.orderRepository.skipEliteBox(info.skipMonth(), info.skipYear()) { response ->
                when (response.status) {
                    SUCCESS -> {
                        loadEliteDashboard()
                        confirmationMessage.value = info.skipConfirmationMessage()
                    }
                    ERROR -> errorMessage.value = "Your current box can't be skipped. This happens if the box is already in the works."
                    else -> {
                    }
                }
            }
        }
    }

    fun tapCompleteOrder() {
        // The order id comes from order details loaded for a delivered box.
        order.value?.also { it ->
            nextScreen.value = Screen.eliteOrderReview(it.id)
        }
    }

    fun tapUpdateStyleProfile() {
        nextScreen.value = Screen.eliteQuiz()
    }

    fun tapViewBoxHistory() {
        nextScreen.value = Screen.eliteOrderHistory()
    }

    fun tapManageMayEliteBox() {
        nextScreen.value = Screen.link("https://www.shop.example/elite-dashboard/manage-boxes")
    }

    fun tapUpdatePayment() {
        nextScreen.value = Screen.paymentList()
    }

    fun tapContactSupport() {
        nextScreen.value = Screen.feedback("help.elite@shop.example")
        analyticsTracker.trackEvent(FirebaseEvent.EliteMessageUsClick)
    }

    fun tapReturnsAndExchangesFAQ() {
        // Bundles the dashboard's return deadline and products to return into the FAQ screen
        // argument.
        dashboard.value?.also {
            nextScreen.value =
                Screen.eliteReturnsAndExchangesFAQ(EliteReturnsAndExchangesInfo(
                    it.returnUntilDate(),
                    it.productsToReturn()
                ))
        }
    }

    fun tapResumeMembership() {
        // On success both the dashboard and the customer details are refetched, then the rejoin
        // event is tracked.
        repositoryFactory.customerRepository.resumeEliteMembership { response ->
            when (response.status) {
                SUCCESS -> {
                    loadEliteDashboard()
                    loadCustomerDetails()
                    analyticsTracker.trackEvent(FirebaseEvent.MembershipRejoin("elite"))
                }
                ERROR -> errorMessage.value = "Could not resume at the moment, please try again later!"
                else -> {
                }
            }
        }
    }

    // Extend Try On Window

    fun tapExtendTryOnWindow() {
        displayExtendTryOnWindowApproval.value = ExtraInfo.eliteExtendTryOnWindow()
    }

    fun extendTryOnWindow() {
        // Tracked before the request, so the event is recorded even when the extension fails.
        trackExtendKeepWindow()
        repositoryFactory.customerRepository.extendEliteTryOnWindow { response ->
            when (response.status) {
                SUCCESS -> {
                    loadEliteDashboard()
                    confirmationMessage.value = "Your Home Try-On was extended."
                }
                // Shows the server's message as given, which may be null.
                ERROR -> errorMessage.value = response.errorMessage
                else -> {
                }
            }
        }
    }

    private fun trackExtendKeepWindow() {
        analyticsTracker.trackEvent(FirebaseEvent.EliteExtendKeepWindow)
    }

    // Outputs

    private fun dashboardState(
        dashboard: EliteDashboard?,
        address: Address?,
        order: EliteOrder?,
        customerName: String,
        currentDate: Date
    ) =
        if (dashboard != null) {
            // A loaded dashboard is the only requirement for data; address and order may still be
            // null inside the state.
            DataResource.withData(
                EliteDashboardState(
                    dashboard,
                    address,
                    order,
                    customerName,
                    currentDate
                )
            )
        } else {
            // With no dashboard yet, the screen stays in its loading state whatever address or
            // order hold.
            DataResource.loading<EliteDashboardState>()
        }

    private fun loadCustomerDetails() {
        // The callback discards the response.
        repositoryFactory.customerRepository.getCustomerDetails { }
    }

    private fun loadEliteDashboard() {
        // An ERROR posts its message, yet any data in the same response is still applied below.
        repositoryFactory.customerRepository.getEliteDashboard { response ->
            if (response.status == ERROR) errorMessage.value = response.errorMessage
            response.data?.also {
                // Assigned before the checks below because loadReviewedStarProducts reads
                // dashboard.value to get the next box number.
                dashboard.value = it
                verifyIfOrderDetailsCanBeLoaded(it)
                verifyIfAddressCanBeLoaded(it)
                verifyIfStarProductsCanBeLoaded(it)
            }
        }
    }

    private fun verifyIfStarProductsCanBeLoaded(dashboard: EliteDashboard) {
        // Products are fetched at most once until the chain succeeds: later reloads skip this
        // while products holds a list, but if any step fails products stays null and the next
        // reload retries.
        if (dashboard.canLoadStarProducts() && products.value == null) {
            loadStarProducts(dashboard.nextBoxNumber())
            loadReviewedStarProducts()
        }
    }

    private fun verifyIfOrderDetailsCanBeLoaded(dashboard: EliteDashboard) {
        // Only a delivered box has order details worth loading.
        if (dashboard.boxDelivered()) {
            loadEliteOrderDetails(dashboard.boxOrderId())
        }
    }

    private fun verifyIfAddressCanBeLoaded(dashboard: EliteDashboard) {
        // The address is needed only while a box is scheduled or after keep and return is
        // completed.
        if (dashboard.boxScheduled() || dashboard.boxKeepReturnCompleted()) {
            loadAddress()
        }
    }

    private fun loadEliteOrderDetails(orderId: String) {
        repositoryFactory.orderRepository.getEliteOrderDetails(orderId) {
            order.value = it.data
        }
    }

    /**
     * Keeps the first address flagged as default shipping; a missing list or no flagged entry sets
     * null.
     */
    private fun loadAddress() {
        repositoryFactory.customerRepository.getAddressList { response ->
            address.value = (response.data ?: emptyList()).firstOrNull { it.default_shipping == true }
        }
    }

    private fun loadStarProducts(boxNumber: Int) {
        // Profile, then star products for that profile and box, then listing info by their ids; a
        // null result at any step stops silently and leaves products unset.
        repositoryFactory.customerRepository.getEliteStyleProfile { profileResponse ->
            profileResponse.data?.apply {
                repositoryFactory.customerRepository.getEliteStarProducts(boxNumber, this) { starProductsResponse ->
                    starProductsResponse.data?.apply {
                        repositoryFactory.catalogRepository.getProductListingInfoCollectionWithAmids(amids) {
                            products.value = it.data ?: emptyList()
                        }
                    }
                }
            }
        }
    }

    private fun loadReviewedStarProducts() {
        repositoryFactory.customerRepository.getEliteReviewedStarProducts { reviewedProductsResponse ->
            when (reviewedProductsResponse.status) {
                SUCCESS -> {
                    // Reviews are kept only for the upcoming box: reviews for box 3 with next box
                    // 3 are kept, while reviews for box 3 with next box 4 give an empty list.
                    val reviewedProductsBoxNumber = reviewedProductsResponse.data?.boxNumber()
                    val reviewedProducts = reviewedProductsResponse.data?.starProducts() ?: emptyList()
                    val nextBoxNumber = dashboard.value?.nextBoxNumber()
                    reviewedStarProducts.value = if (reviewedProductsBoxNumber == nextBoxNumber) reviewedProducts else emptyList()
                    // The event fires only when the kept list is not empty; without a dashboard
                    // the box number defaults to 1.
                    trackSwipeListView(reviewedStarProducts.value ?: emptyList(), nextBoxNumber ?: 1)
                }
                else -> reviewedStarProducts.value = emptyList()
            }
        }
    }

    private fun trackSwipeListView(starProducts: List<StarProduct>?, boxNumber: Int) {
        starProducts?.also { if (it.isNotEmpty()) analyticsTracker.trackEvent(FirebaseEvent.EliteSwipeListView) }
    }

    /**
     * Appends to the reviewed list without checking, so selecting the same product twice adds it
     * twice, and boxRecommendation emits again.
     */
    fun onStarProductSelected(starProduct: StarProduct) {
        reviewedStarProducts.apply {
            val currentProducts = this.value ?: emptyList()
            this.value = currentProducts.toMutableList().apply { add(starProduct) }
        }
        // The swipe is tracked only when a dashboard is loaded, against its next box number.
        dashboard.value?.apply { analyticsTracker.trackEliteSwipeAction(starProduct, nextBoxNumber()) }
    }

    fun submitStarProducts() {
        dashboard.value?.also { dashboard ->
            reviewedStarProducts.value?.also { products ->
                if (products.isNotEmpty()) {
                    // The save passes no callback, so nothing here reacts to its outcome; an empty
                    // list is never sent.
                    repositoryFactory.customerRepository.saveEliteStarProducts(dashboard.nextBoxNumber(), products)
                }
            }
        }
    }

    // Dashboard state mockup

    fun debugDashboardStatus(status: String) {
        // Each case runs its also block before assigning the dashboard, so currentDate is already
        // shifted when dashboardState recomputes; for processing_delayed, a box placed on a Monday
        // shows as seen the following Monday. Unknown strings change nothing.
        when (status) {
            "new" -> dashboard.value = EliteDashboard.processing().also { currentDate = getDate(it.boxPlacedAtDate()) }
            "completed_after_box_skip" -> dashboard.value = EliteDashboard.completedAfterBoxSkip().also { currentDate = getDate(it.boxSkippedAtDate()) }
            "completed" -> dashboard.value = EliteDashboard.completed().also {
                // The sample dashboard is passed to the address check, which may start a real
                // address fetch.
                currentDate = getDate(it.keepReturnDoneAtDate())
                verifyIfAddressCanBeLoaded(it)
            }
            "completed_multiple_items_returned" -> dashboard.value =
                EliteDashboard.completedItemsReturned().also {
                    currentDate = getDate(it.keepReturnDoneAtDate())
                    verifyIfAddressCanBeLoaded(it)
                }

            "processing_delayed" -> dashboard.value =
                EliteDashboard.processing().also { currentDate = addBusinessDays(5, getDate(it.boxPlacedAtDate())) }

            "scheduled" -> dashboard.value =
                EliteDashboard.scheduled().also {
                    // The scheduled sample reads its address from a bundled JSON file and keeps
                    // the current date.
                    address.value = fromJson("elite/address.json", Address::class.java)
                }

            "shipped" -> dashboard.value = EliteDashboard.shipped().also { currentDate = getDate(it.boxShippedAtDate()) }
            "shipped_delayed_in_transit" -> dashboard.value =
                EliteDashboard.shipped().also { currentDate = addBusinessDays(8, getDate(it.boxShippedAtDate())) }

            "charge_error" -> dashboard.value = EliteDashboard.errorPayment()
            "products_error" -> dashboard.value = EliteDashboard.errorProducts()
            "delivered" -> dashboard.value = EliteDashboard.delivered().also { order.value = EliteOrder.sampleOrder() }
            "general_error" -> dashboard.value = EliteDashboard.errorGeneral()
            "membership_paused_indefinitely" -> dashboard.value = EliteDashboard.membershipPausedIndefinitely()
        }
    }

    /**
     * Used with ViewModelProvider so the ViewModel gets its dependencies and survives
     * configuration changes.
     */
    class ViewModelFactory(
        private val repository: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always returns an EliteBoxViewModel whatever modelClass asks for, hence the unchecked
         * cast.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return EliteBoxViewModel(repository, customerManager, analyticsTracker) as T
        }
    }
}
