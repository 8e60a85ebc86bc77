/*
 * Drives an order details screen: construction immediately fetches the order by id, and all screen
 * state is derived from two shared holders, the current order and the default payment method
 * resource. The header combines both, while shipments, footer, title, retry section and balance
 * are mapped from the order alone. Elite box orders take a longer path: the regular fetch is
 * followed by a legacy fetch that replaces the order, then by the payment lookup and the
 * error-processing notice. User taps either publish a one-off navigation target or start a
 * repository call that toggles loading and, on success, reloads the order.
 */
package com.evvania.android.ui.order.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.DataResource
import com.evvania.android.data.cart.CartFactory
import com.evvania.android.data.catalog.product.ProductFactory
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.data.checkout.PaymentMethodType
import com.evvania.android.data.info.ExtraInfo
import com.evvania.android.data.order.Order
import com.evvania.android.data.order.OrderTracking
import com.evvania.android.data.order.OrderTrackingHistory
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.order.details.widget.footer.OrderFooterUI
import com.evvania.android.ui.order.details.widget.header.OrderHeaderUIState
import com.evvania.android.ui.order.details.widget.shipment.OrderShipmentUIState
import com.evvania.android.util.Config
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.livedata.combineLatest

class OrderDetailsViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val orderId: String,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    private val order = MutableLiveData<Order>()
    /**
     * Starts with an explicit null value, and null is also what it is reset to when the order is
     * not eligible for charge.
     */
    private val payment = MutableLiveData<DataResource<PaymentMethod>>().apply { value = null }

    /**
     * Rebuilt whenever the order or the payment changes; the notification setting is read each
     * time the lambda runs rather than observed, so changing only that setting does not rebuild
     * the header.
     */
    val header: LiveData<OrderHeaderUIState> = combineLatest(order, payment) { order, resource ->
        OrderHeaderUIState.fromOrder(order, resource, customerManager.hasNotificationsDisabled())
    }
    /**
     * The non-null assertion here and on the footer assumes every order value emitted is non-null.
     */
    val shipments: LiveData<List<OrderShipmentUIState>> = order.map { OrderShipmentUIState.shipments(it!!) }
    val footer: LiveData<OrderFooterUI> = order.map { OrderFooterUI.fromOrder(it!!) }
    val orderType: LiveData<String?> = order.map { it.type }

    /**
     * For example, type "normal" with id 123 gives "Order #123"; any other type, including a null
     * type, falls to the delivery month followed by " Box".
     */
    val screenTitle: LiveData<String> = order.map {
        when (it.type) {
            "normal" -> "Order #${it.id}"
            else -> "${it.eliteBoxDeliveryMonth()} Box"
        }
    }

    val displayErrorProcessingPaymentInfo = SingleLiveEvent<ExtraInfo>()
    /**
     * Uses the same eligibility check that decides whether payment info is loaded and whether the
     * error-processing notice is raised.
     */
    val displayRetryPaymentSection: LiveData<Boolean> = order.map { it.eliteBoxEligibleForCharge() }
    val outstandingBalance: LiveData<String> = order.map { PriceFormatUtils.getPriceWithCurrency(it.outstandingBalance()) }

    val errorMessage = SingleLiveEvent<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    /**
     * The fetch starts as soon as the instance is built, before any observer attaches.
     */
    init {
        loadOrderDetails(orderId)
    }

    /**
     * On error the previous order is kept and only the message is emitted; any status other than
     * SUCCESS or ERROR just clears loading.
     */
    private fun loadOrderDetails(orderId: String) {
        loading.value = true
        repositoryFactory.orderRepository.getOrderDetails(orderId) {
            loading.value = false
            when(it.status) {
                Status.SUCCESS -> {
                    order.value = it.data
                    // Elite box orders also need their legacy details
                    if (order.value?.type == "elite_box") loadLegacyOrderDetails(orderId)
                }
                Status.ERROR -> errorMessage.value = it.message
            }
        }
    }

    /**
     * The order is replaced before the two checks run, so both read the legacy data; this is the
     * only load path that can request payment info, so a "normal" order never has it loaded.
     */
    private fun loadLegacyOrderDetails(orderId: String) {
        loading.value = true
        repositoryFactory.orderRepository.getLegacyOrderDetails(orderId) {
            loading.value = false
            when(it.status) {
                Status.SUCCESS -> {
                    order.value = it.data
                    // The payment check runs first, then the notice; both depend only on the
                    // order, not on each other's result.
                    verifyIfShouldLoadPaymentInfo()
                    verifyIfShouldDisplayErrorProcessingPaymentInfo()
                }
                Status.ERROR -> errorMessage.value = it.message
            }
        }
    }

    /**
     * Any pending purchase is reported before cancelling, and on success the full load chain runs
     * again before the order is marked as canceled locally.
     */
    fun cancelOrder(reason: String) {
        verifyPendingOrder()
        loading.value = true
        repositoryFactory.orderRepository.cancelOrder(orderId, reason) {
            loading.value = false
            when(it.status) {
                Status.SUCCESS -> {
                    loadOrderDetails(orderId)
                    customerManager.markOrderAsCanceled(orderId)
                }
                Status.ERROR -> errorMessage.value = it.message
            }
        }
        // Runs right after the request is issued, whatever its outcome, using the order as it
        // stands at that point; nothing is tracked if no order is loaded yet.
        order.value?.let {
            analyticsTracker.trackEvent(FirebaseEvent.Refund(it))
        }
    }

    fun tapOnReorder() {
        nextScreen.value = Screen.reorder(orderId)
        analyticsTracker.trackEvent(FirebaseEvent.ReorderClick)
    }

    fun tapNotificationOptin() {
        nextScreen.value = Screen.appNotifications()
        analyticsTracker.trackEvent(FirebaseEvent.NotificationsOptin("push", "transactional", eventSource = "my-orders"))
    }

    fun tapOnProduct(amid: String) {
        nextScreen.value = Screen.product(ProductFactory.fromAmid(amid))
    }

    fun tapOnTrackOrder(orderTracking: OrderTracking) {
        // Does nothing until an order has been loaded.
        order.value?.let { nextScreen.value = Screen.orderTrackingHistory(OrderTrackingHistory(it.id, it.shippingAddress(), orderTracking)) }
    }

    fun tapOnTrackReturn(returnId: String) {
        nextScreen.value = Screen.orderReturnDetails(returnId)
    }

    fun tapOnPriorityCareFAQ() {
        nextScreen.value = Screen.priorityCareFAQ()
    }

    fun tapOnReturnAndExchangesFAQ() {
        nextScreen.value = Screen.externalLink("https://help.example/hc/en-us/categories/202726478-Exchange-and-Returns")
    }

    fun tapOnCreateReturn() {
        nextScreen.value = Screen.link(Config.getCreateReturnUrl(orderId))
        analyticsTracker.trackEvent(FirebaseEvent.AccountRequestReturnExchangeClick)
    }

    /**
     * Resetting payment to null when ineligible keeps the header from showing a method left over
     * from an earlier eligible order.
     */
    fun verifyIfShouldLoadPaymentInfo() {
        order.value?.let { if (it.eliteBoxEligibleForCharge()) loadPaymentInfo() else payment.value = null }
    }

    /**
     * Only ever raises the notice; it is never cleared here when the order stops being eligible.
     */
    private fun verifyIfShouldDisplayErrorProcessingPaymentInfo() {
        order.value?.let {
            if (it.eliteBoxEligibleForCharge()) {
                displayErrorProcessingPaymentInfo.value = ExtraInfo.errorProcessingPayment(it.outstandingBalance())
            }
        }
    }

    /**
     * A successful charge reloads the whole chain, so an elite box order fetches legacy details
     * and payment again.
     */
    fun tapRetryPayment() {
        loading.value = true
        repositoryFactory.orderRepository.chargeEliteBox(orderId) {
            loading.value = false
            when(it.status) {
                Status.SUCCESS -> {
                    loadOrderDetails(orderId)
                    // Tracking reads the payment held before the reload finishes, since the reload
                    // only starts the requests.
                    trackChargeEliteBoxSuccessful()
                }
                Status.ERROR -> errorMessage.value = it.message
            }
        }
    }

    fun tapPaymentInfo() {
        // A null resource, a resource still loading without data, or a lookup that found no
        // default method all lead to adding a payment method.
        if (payment.value?.data == null) {
            nextScreen.value = Screen.paymentAdd()
        } else {
            nextScreen.value = Screen.paymentList()
        }
    }

    /**
     * Only a success updates the value; on failure it stays in the loading state. A list with no
     * default method stores null data.
     */
    private fun loadPaymentInfo() {
        payment.value = DataResource.loading()
        repositoryFactory.checkoutRepository.getPaymentMethods {
            if (it.status == Status.SUCCESS) {
                payment.value = DataResource.withData(it.data?.firstOrNull { it.isDefault })
            }
        }
    }

    private fun trackChargeEliteBoxSuccessful() {
        order.value?.let {
            // Falls back to the credit card type name when no payment method is known.
            val paymentMethodType = payment.value?.data?.type?.name ?: PaymentMethodType.CreditCard.name
            analyticsTracker.trackEvent(FirebaseEvent.Purchase(it.id, CartFactory.eliteCart(it), paymentType = paymentMethodType))
        }
    }

    /**
     * Clearing the pending order after tracking means each pending purchase is reported at most
     * once; the assertion requires a membership segment whenever a pending order exists.
     */
    private fun verifyPendingOrder() {
        val pendingOrder = customerManager.pendingOrder
        val membershipSegment = customerManager.membershipSegment
        pendingOrder?.let {
            analyticsTracker.trackPurchase(it, membershipSegment!!)
            customerManager.clearPendingOrder()
        }
    }

    // Replaces the shown order with a sample order in the given status
    fun debugOrderStatus(status: String) {
        // Unrecognised status strings leave the order unchanged.
        when (status) {
            "order_processing" -> order.value = Order.processing()
            "order_shipping_in_progress" -> order.value = Order.shippingInProgress()
            "order_shipped" -> order.value = Order.shipped()
            "order_in_transit" -> order.value = Order.inTransit()
            "order_delivered" -> order.value = Order.delivered()
            "order_canceled" -> order.value = Order.canceled()
            "order_returned_to_sender" -> order.value = Order.returnedToSender()
            "order_lost_in_transit" -> order.value = Order.lostInTransit()
            "order_delayed_processing" -> order.value = Order.delayedProcessing()
            "order_delayed_in_transit" -> order.value = Order.delayedInTransit()
            "elite_box_eligible_for_charge" -> {
                // The payment request starts before the sample order is assigned, and unlike the
                // legacy path the error-processing notice is not raised.
                order.value = Order.eliteBoxEligibleForCharge().also { loadPaymentInfo() }
            }
            "elite_box_return_penalty_charge" -> {
                order.value = Order.eliteBoxPenaltyCharge().also { loadPaymentInfo() }
            }
            "elite_box_return_delayed_charge" -> {
                order.value = Order.eliteBoxDelayedCharge().also { loadPaymentInfo() }
            }
            "elite_box_stopped_further_charges" -> {
                order.value = Order.eliteBoxStoppedFurtherCharges().also { loadPaymentInfo() }
            }
            "elite_box_delivered" -> order.value = Order.eliteBoxDelivered()
            "elite_box_return_decision_completed" -> order.value = Order.eliteBoxReturnDecisionCompleted()
        }
    }

    class OrderDetailsViewModelFactory(private val repository: RepositoryFactory,
                                       private val orderId: String,
                                       private val customerManager: CustomerManager,
                                       private val analyticsTracker: AnalyticsTracker) : ViewModelProvider.NewInstanceFactory() {

        /**
         * The requested class is ignored; this factory always builds an OrderDetailsViewModel and
         * casts it unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = OrderDetailsViewModel(repository, orderId, customerManager, analyticsTracker) as T
    }
}
