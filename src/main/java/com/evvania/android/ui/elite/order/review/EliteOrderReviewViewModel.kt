/*
 * Runs a screen where a customer reviews the items of one order, marking each item kept or
 * returned, leaving feedback and then finalizing. A single mutable EliteOrderReview in a private
 * LiveData holds all state. The header, totals, item list and submit-section flag are mapped from
 * it, so every change is made to that same instance and then reassigned to re-emit. Loading starts
 * in init. Each status change triggers a sales tax estimate for the kept items. Finalizing
 * validates first, then either calls the repository or publishes the index of an item that still
 * needs the customer's action. On success, or on the charge error code, the review is submitted
 * and navigation fires once through a single-shot event.
 */
package com.evvania.android.ui.elite.order.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.cart.CartFactory
import com.evvania.android.data.checkout.PaymentMethodType
import com.evvania.android.data.elite.order.EliteOrderConfirmation
import com.evvania.android.data.elite.order.EliteOrderReview
import com.evvania.android.data.elite.order.EliteOrderReviewHeader
import com.evvania.android.data.elite.order.EliteOrderReviewItem
import com.evvania.android.data.elite.order.EliteOrderReviewItemStatus
import com.evvania.android.data.order.EliteOrder
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.AppReviewManager
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.cart.widget.OrderTotalsSummaryUIState
import com.evvania.android.util.SingleLiveEvent

class EliteOrderReviewViewModel(
        private val orderId: String,
        private val repositoryFactory: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker
) : ViewModel() {
    /**
     * Changed in place by the methods below. Only assigning to value makes the mapped LiveData
     * above recompute, which is why every change ends with a reassignment.
     */
    private val eliteOrderReview = MutableLiveData<EliteOrderReview>()
    val orderReviewHeader: LiveData<EliteOrderReviewHeader> = eliteOrderReview.map { it.header() }
    val orderReviewSummaryUIState: LiveData<OrderTotalsSummaryUIState> = eliteOrderReview.map { OrderTotalsSummaryUIState.from(it) }
    val items: LiveData<List<EliteOrderReviewItem>> = eliteOrderReview.map { it.items }
    val indexOfItemRequiringCustomerAction = MutableLiveData<Int>()
    val nextScreen = SingleLiveEvent<Screen<*>>()
    val loading = MutableLiveData<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    /**
     * Starts as an empty string so observers have a title before the order loads.
     */
    val screenTitle = MutableLiveData<String>().apply { value = "" }
    /**
     * Only non-null reviews are ever assigned, so this reads true once the order has loaded and
     * holds no value before that.
     */
    val displaySubmitSection: LiveData<Boolean> = eliteOrderReview.map { it != null }

    init {
        loadEliteOrderDetails(orderId)
    }

    private fun loadEliteOrderDetails(orderId: String) {
        loading.value = true
        // The callback clears loading before checking the status. Statuses other than success or
        // error change nothing else.
        repositoryFactory.orderRepository.getEliteOrderDetails(orderId) {
            loading.value = false
            when (it.status) {
                Status.SUCCESS -> {
                    displayOrderReview(it.data)
                    displayScreenTitle(it.data)
                }
                Status.ERROR -> errorMessage.value = it.message
                else -> {}
            }
        }
    }

    private fun displayOrderReview(order: EliteOrder?) {
        order ?: return
        // The review is built from the current customer's id and first name together with the
        // loaded order.
        eliteOrderReview.value = EliteOrderReview(customerManager.getId(), customerManager.getFirstName(), order)
    }

    private fun displayScreenTitle(order: EliteOrder?) {
        order ?: return
        // For example, a boxMonthLabel of "June" gives "Review June Box".
        screenTitle.value = "Review ${order.boxMonthLabel} Box"
    }

    fun updateItemStatus(item: EliteOrderReviewItem, itemStatus: EliteOrderReviewItemStatus) {
        // Does nothing until the order has loaded.
        val eliteOrderReview = eliteOrderReview.value ?: return
        eliteOrderReview.updateItemStatus(item, itemStatus)
        this.eliteOrderReview.value = eliteOrderReview
        trackItemStatusUpdate(item, itemStatus)
        // Tax is re-estimated after every status change, including statuses that are not tracked
        // for analytics.
        estimateSalesTax()
    }

    fun updateItemFeedback(item: EliteOrderReviewItem, question: String, answer: String) {
        val eliteOrderReview = eliteOrderReview.value ?: return
        eliteOrderReview.updateItemFeedback(item, question, answer)
        this.eliteOrderReview.value = eliteOrderReview
    }

    private fun estimateSalesTax() {
        val eliteOrderReview = eliteOrderReview.value ?: return

        // Only the kept items are sent. The callback updates the instance captured here, and a
        // response without data sets the tax to 0.
        repositoryFactory.orderRepository.estimateEliteSalesTax(orderId, eliteOrderReview.itemsKept()) {
            val estimatedSalesTax = it.data?.amountInCents ?: 0
            eliteOrderReview.updateSalesTax(estimatedSalesTax)
            this.eliteOrderReview.value = eliteOrderReview
        }
    }

    fun finalizeOrderButtonTapped() {
        val eliteOrderReview = eliteOrderReview.value ?: return
        // Validation runs before canFinalizeOrder, and the reassignment lets the UI show any item
        // state it changed.
        eliteOrderReview.validate()
        this.eliteOrderReview.value = eliteOrderReview

        if (eliteOrderReview.canFinalizeOrder()) {
            finalizeOrder(eliteOrderReview)
        } else {
            indexOfItemRequiringCustomerAction.value = eliteOrderReview.indexOfItemRequiringCustomerAction()
        }
    }

    private fun finalizeOrder(orderReview: EliteOrderReview) {
        trackFinalizeOrderTap()
        loading.value = true
        // Only kept items are finalized, and the review passed in is the one validated by the
        // caller.
        repositoryFactory.orderRepository.finalizeEliteOrder(orderId, orderReview.itemsKept()) {
            loading.value = false
            when (it.status) {
                Status.SUCCESS -> {
                    // Navigation is posted before the review is submitted. The confirmation reads
                    // the LiveData's current value rather than the orderReview parameter.
                    displayConfirmationScreen()
                    submitOrderReview(orderReview)
                    analyticsTracker.trackEvent(FirebaseEvent.Purchase(orderId, CartFactory.eliteCart(orderReview), false, PaymentMethodType.CreditCard.name))
                }
                Status.ERROR -> when (it.errorCode) {
                    // Charging for the kept items failed; the review is still submitted
                    "keep_return_charge_error" -> {
                        displayOrderPaymentErrorScreen()
                        submitOrderReview(orderReview)
                    }
                    else -> errorMessage.value = it.message
                }
                else -> {}
            }
        }
    }

    private fun trackFinalizeOrderTap() {
        analyticsTracker.trackEvent(FirebaseEvent.EliteFinalizeKeepReturnClick)
    }

    private fun displayConfirmationScreen() {
        val eliteOrderReview = eliteOrderReview.value ?: return
        // The confirmation carries every item plus the ids of the kept ones.
        nextScreen.value = Screen.eliteOrderConfirmation(EliteOrderConfirmation(eliteOrderReview.items, eliteOrderReview.itemsKeptIds()))

        // The threshold is strict: 3 kept items mark the customer as eligible to rate the app, 2
        // do not.
        if (eliteOrderReview.itemsKept().size > 2) {
            AppReviewManager.getInstance().markCustomerAsEligibleToRateTheApp()
        }
    }

    private fun displayOrderPaymentErrorScreen() {
        val eliteOrderReview = eliteOrderReview.value ?: return
        nextScreen.value = Screen.eliteOrderPaymentError(eliteOrderReview)
    }

    private fun submitOrderReview(orderReview: EliteOrderReview) {
        repositoryFactory.orderRepository.submitEliteOrderReview(orderReview)
    }

    private fun trackItemStatusUpdate(item: EliteOrderReviewItem, status: EliteOrderReviewItemStatus) {
        when (status) {
            // Only kept and returned statuses send an analytics event.
            EliteOrderReviewItemStatus.KEPT -> analyticsTracker.trackEvent(FirebaseEvent.EliteKeepItem)
            EliteOrderReviewItemStatus.RETURNED -> analyticsTracker.trackEvent(FirebaseEvent.EliteReturnItem)
            else -> {}
        }
    }

    class ViewModelFactory(
            private val orderId: String,
            private val repository: RepositoryFactory,
            private val customerManager: CustomerManager,
            private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds this view model, whatever class is requested, and passes orderId so init
         * can start loading.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                EliteOrderReviewViewModel(orderId, repository, customerManager, analyticsTracker) as T
    }
}
