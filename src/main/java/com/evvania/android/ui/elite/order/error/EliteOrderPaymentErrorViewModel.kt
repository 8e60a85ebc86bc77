/*
 * Backs the screen shown after an Elite box charge has failed. At construction it derives the
 * title, item thumbnails, totals summary and payment-error info from the injected order review,
 * and starts loading the saved payment methods. The view reads these LiveData fields and acts on
 * nextScreen, the single channel through which every tap handler reports navigation.
 * tapRetryPayment depends on payment having loaded to report the method type, and on loading to
 * block the UI while the charge runs.
 */
package com.evvania.android.ui.elite.order.error

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.DataResource
import com.evvania.android.data.cart.CartFactory
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.data.checkout.PaymentMethodType
import com.evvania.android.data.elite.order.EliteOrderReview
import com.evvania.android.data.elite.order.EliteOrderReviewItemStatus
import com.evvania.android.data.info.ExtraInfo
import com.evvania.android.data.order.EliteOrderTotal
import com.evvania.android.deeplink.Screen
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.cart.widget.OrderTotalsSummaryUIState
import com.evvania.android.ui.elite.box.data.EliteBoxItem
import com.evvania.android.util.ImageUtils
import com.evvania.android.util.SingleLiveEvent

class EliteOrderPaymentErrorViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val orderReview: EliteOrderReview,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    val screenTitle: MutableLiveData<String> = MutableLiveData<String>().apply {
        // If boxMonth() returns "March", the title reads "March Box Summary".
        value = "${orderReview.boxMonth()} Box Summary"
    }

    /**
     * Items for Elite box
     */
    val items: MutableLiveData<List<EliteBoxItem>> = MutableLiveData<List<EliteBoxItem>>().apply {
        // Each review item becomes a thumbnail keyed by product id, labelled "Kept" for KEPT and
        // "Return" for every other status.
        value = orderReview.items.map {
            EliteBoxItem(imageUrl = ImageUtils.getThumbnailImageUrl(it.productId), overlayText = if (it.status == EliteOrderReviewItemStatus.KEPT) "Kept" else "Return")
        }
    }

    val orderReviewSummaryUIState: MutableLiveData<OrderTotalsSummaryUIState> = MutableLiveData<OrderTotalsSummaryUIState>().apply {
        value = OrderTotalsSummaryUIState.from(orderReview)
    }

    private val totals: MutableLiveData<List<EliteOrderTotal>> = MutableLiveData<List<EliteOrderTotal>>().apply {
        value = orderReview.totals()
    }

    /**
     * Payment
     */
    val payment: MutableLiveData<DataResource<PaymentMethod>> = MutableLiveData()

    val displayErrorProcessingPaymentInfo: SingleLiveEvent<ExtraInfo> = SingleLiveEvent<ExtraInfo>().apply {
        // Set once at construction, carrying the order's grand total for the error-processing
        // message.
        value = ExtraInfo.errorProcessingPayment(orderReview.grandTotal())
    }

    val nextScreen: SingleLiveEvent<Screen<*>> = SingleLiveEvent()

    init {
        // Runs at construction, so payment is in the loading state before any observer attaches.
        loadPaymentInfo()
    }

    private fun loadPaymentInfo() {
        payment.value = DataResource.loading()
        repositoryFactory.checkoutRepository.getPaymentMethods { resource ->
            if (resource.status == Status.SUCCESS) {
                // The default method, or null when no method is flagged default or the list itself
                // is null. Only a SUCCESS response replaces the loading value.
                val selectedPaymentMethod = resource.data?.find { it.isDefault }
                payment.value = DataResource.withData(selectedPaymentMethod)
            }
        }
    }

    fun tapOnPaymentSection() {
        // Null data (no default method found, or nothing loaded yet) sends the user to add a
        // method; otherwise to the method list.
        nextScreen.setValue(
            if (payment.value?.data == null) Screen.paymentAdd() else Screen.paymentList()
        )
    }

    fun tapRetryPayment() {
        loading.value = true

        val orderId = orderReview.orderId()
        // Read before the charge so the purchase event reports the method shown at tap time. It
        // falls back to the CreditCard name when no method is loaded.
        val paymentMethodType: String = payment.value?.data?.type?.name ?: PaymentMethodType.CreditCard.name
        repositoryFactory.orderRepository.chargeEliteBox(orderId) { resource ->
            loading.value = false
            when (resource.status) {
                Status.SUCCESS -> {
                    nextScreen.value = Screen.landing(true)
                    analyticsTracker.trackEvent(
                        FirebaseEvent.Purchase(orderReview.orderId(), CartFactory.eliteCart(orderReview), false, paymentMethodType)
                    )
                }
                Status.ERROR -> {
                    // A failed retry opens the order screen for this order id.
                    nextScreen.value = Screen.order(orderId)
                }
                else -> Unit
            }
        }
    }

    fun tapDismiss() {
        // Dismiss goes to the same landing screen as a successful retry.
        nextScreen.value = Screen.landing(true)
    }
}
