/*
 * Runs the checkout screen for an Elite membership. It loads the estimated delivery window, the
 * default shipping address and the default payment method through repository callbacks, and
 * publishes each one as a DataResource LiveData that first holds a loading state. The styling fee
 * comes from the remote-config provider and is mapped into the totals summary state. Taps on the
 * address and payment sections emit a navigation Screen, chosen by whether a default exists.
 * Submit checks both selections before it subscribes. loadSummary has to run first, or the tap
 * handlers and validation see null data.
 */
package com.evvania.android.ui.elite.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.DataResource
import com.evvania.android.data.cart.CartFactory
import com.evvania.android.data.checkout.Address
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.data.checkout.PaymentMethodType
import com.evvania.android.data.remote.EliteSubscriptionInfo
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.cart.widget.OrderTotalsSummaryUIState
import com.evvania.android.ui.checkout.summary.CheckoutError
import com.evvania.android.util.FirebaseProvider
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.TextFormatUtils

class EliteCheckoutViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val firebaseProvider: FirebaseProvider,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    val address = MutableLiveData<DataResource<Address>>()
    val payment = MutableLiveData<DataResource<PaymentMethod>>()
    val estimatedDelivery = MutableLiveData<DataResource<String>>()

    /**
     * Seeded with the cached fee so the totals can render at once; loadStylingFee replaces it
     * after the remote fetch finishes.
     */
    private val _stylingFee = MutableLiveData<Int>().apply { value = firebaseProvider.stylingFeeInCents }
    val totalsSummaryUIState: LiveData<OrderTotalsSummaryUIState> =
        _stylingFee.map { OrderTotalsSummaryUIState.from(it) }

    /**
     * Navigation is one-shot, so a screen is delivered once and not replayed to a new observer.
     */
    val nextScreen = SingleLiveEvent<Screen<*>>()
    val error = MutableLiveData<CheckoutError>()

    /**
     * Both sources recompute the same OR, so whichever emits last gives the current answer. For
     * example, address SUCCESS while payment is still LOADING keeps the value true.
     */
    val displayLoading = MediatorLiveData<Boolean>().apply {
        addSource(address) {
            value = address.value?.status == DataResource.Status.LOADING ||
                    payment.value?.status == DataResource.Status.LOADING
        }
        addSource(payment) {
            value = address.value?.status == DataResource.Status.LOADING ||
                    payment.value?.status == DataResource.Status.LOADING
        }
    }

    init {
        // The remote fetch starts at construction, so the checkout-begin event is sent even if
        // loadSummary is never called.
        loadStylingFee()
    }

    /**
     * The three requests are issued without waiting on each other, and their callbacks may arrive
     * in any order.
     */
    fun loadSummary() {
        loadEstimatedDelivery()
        loadAddress()
        loadPaymentInfo()
    }

    private fun loadEstimatedDelivery() {
        estimatedDelivery.value = DataResource.loading()

        repositoryFactory.customerRepository.getEliteDashboard {
            // When the dashboard returns no data, estimatedDelivery is left in its loading state.
            it.data?.apply {
                estimatedDelivery.value = DataResource.withData(
                    TextFormatUtils.getEstimatedDelivery(
                        estimatedDeliveryStartDate(),
                        estimatedDeliveryEndDate()
                    )
                )
            }
        }
    }

    private fun loadAddress() {
        address.value = DataResource.loading()
        repositoryFactory.customerRepository.getAddressList {
            // Yields null when no address is flagged default_shipping or the list is null. That
            // null is still published, and the tap handler and validation read it as "no address".
            val defaultAddress = it.data?.firstOrNull { address -> address.default_shipping }
            address.value = DataResource.withData(defaultAddress)
        }
    }

    private fun loadPaymentInfo() {
        payment.value = DataResource.loading()
        repositoryFactory.checkoutRepository.getPaymentMethods {
            val paymentList = it.data ?: emptyList()
            // Runs before payment.value is replaced, so it compares the new list with the
            // previously published value.
            trackPaymentInfoStep(paymentList)
            val defaultPayment = paymentList.firstOrNull { it.isDefault }
            payment.value = DataResource.withData(defaultPayment)
        }
    }

    private fun loadStylingFee() {
        // After the fetch callback the fee is read again, and the checkout-begin event uses that
        // fresh value.
        firebaseProvider.fetchRemoteValues(0L) {
            _stylingFee.value = firebaseProvider.stylingFeeInCents
            analyticsTracker.trackEvent(
                FirebaseEvent.CheckoutBegin(
                    CartFactory.eliteCart(firebaseProvider.stylingFeeInCents),
                    emptyMap()
                )
            )
        }
    }

    /**
     * Null data, whether there is no default or it is still loading, sends the user to add an
     * address instead of the list.
     */
    fun tapOnAddressSection() {
        val defaultAddress = address.value?.data

        if (defaultAddress == null) {
            nextScreen.value = Screen.addressAdd()
        } else {
            nextScreen.value = Screen.addressList()
        }
    }

    fun tapOnPaymentSection() {
        val defaultPayment = payment.value?.data

        if (defaultPayment == null) {
            nextScreen.value = Screen.paymentAdd(true)
        } else {
            nextScreen.value = Screen.paymentList(true)
        }
    }

    /**
     * When validation fails, an error is already set and neither the click event nor the
     * subscription is sent.
     */
    fun tapOnSubmitButton() {
        if (!informationIsValid()) {
            return
        }

        analyticsTracker.trackEvent(FirebaseEvent.EliteEnrollClick)
        subscribeToEliteMembership()
    }

    private fun subscribeToEliteMembership() {
        // Read before the request, so the purchase event reflects the customer's history before
        // enrollment.
        val firstOrder = customerManager.doesNotHavePreviousPurchases()

        // Written directly, so it overrides the mediator until address or payment emits again.
        displayLoading.value = true
        repositoryFactory.customerRepository.subscribeToEliteMembership {
            displayLoading.value = false

            when (it.status) {
                Status.SUCCESS -> {
                    trackEnrollSuccessful(firstOrder, it.data?.elite)
                    nextScreen.value = Screen.landing(true)
                }
                Status.ERROR -> {
                    // Shows a popup with code 107 and the server message; statuses other than
                    // SUCCESS and ERROR are ignored.
                    error.value = CheckoutError.popupType(
                        107,
                        it.message
                    )

                    analyticsTracker.trackEliteEnrollFailure(it.errorMessage)
                }
                else -> {}
            }
        }
    }

    private fun trackPaymentInfoStep(list: List<PaymentMethod>) {
        // Nothing is tracked until payment has been set at least once, or when the new list has no
        // default.
        val currentDefault = payment.value ?: return
        val newDefault = list.firstOrNull { it.isDefault } ?: return

        // We only want to track payment info steps if the default one has been changed.
        if (newDefault != currentDefault.data) {
            analyticsTracker.trackEvent(
                FirebaseEvent.CheckoutPaymentInfo(
                    CartFactory.eliteCart(firebaseProvider.stylingFeeInCents),
                    emptyMap(),
                    newDefault.type.name
                )
            )
        }
    }

    private fun trackEnrollSuccessful(firstOrder: Boolean, info: EliteSubscriptionInfo?) {
        // Without subscription info there is no transaction id, so no purchase event is sent.
        if (info == null) {
            return
        }

        // The payment type falls back to the CreditCard name when no payment method is held.
        analyticsTracker.trackEvent(
            FirebaseEvent.Purchase(
                info.transactionId,
                CartFactory.eliteCart(info.stylingFee),
                firstOrder,
                payment.value?.data?.type?.name ?: PaymentMethodType.CreditCard.name
            )
        )
    }

    /**
     * Checks run in order: address, payment, then expiry. Only the first failure is reported; with
     * no address and an expired card, only code 100 is set.
     */
    private fun informationIsValid(): Boolean {
        if (address.value?.data == null) {
            error.value = CheckoutError.transientType(100)
            return false
        }

        if (payment.value?.data == null) {
            error.value = CheckoutError.transientType(101)
            return false
        }

        // Not null here, because the previous check returned when data was null.
        if (payment.value?.data!!.isExpired) {
            error.value = CheckoutError.transientType(102)
            return false
        }

        return true
    }

    class ViewModelFactory(
        private val repository: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val firebaseProvider: FirebaseProvider,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Builds an EliteCheckoutViewModel whatever modelClass is asked for, and casts it to T
         * without a check.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EliteCheckoutViewModel(
                repository,
                customerManager,
                firebaseProvider,
                analyticsTracker
            ) as T
        }
    }
}
