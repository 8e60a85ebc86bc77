/*
 * Backs the account payment-method list screen: it loads, deletes and sets the default payment
 * method through the checkout repository and exposes the results as LiveData. Each request sets
 * loading to true before the repository call and back to false when the callback runs. The
 * callback then either replaces paymentMethods with the returned list or sends a message to
 * errorMessage. Taps that leave the screen post a Screen to nextScreen. The disclaimer flag is
 * derived from paymentMethods, so it follows every successful load, delete or default change.
 */
package com.evvania.android.ui.account.payment.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.deeplink.Screen
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.payment.PaymentMethodUtils
import com.evvania.android.util.SingleLiveEvent

/**
 * eliteEnrollFunnel is only passed on to the add-payment screen; it does not change how the list
 * is loaded or edited.
 */
class AccountPaymentListViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val analyticsTracker: AnalyticsTracker,
    private val eliteEnrollFunnel: Boolean
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()

    val paymentMethods = MutableLiveData<List<PaymentMethod>>()

    val nextScreen = SingleLiveEvent<Screen<*>>()

    /**
     * Has no value until paymentMethods is first set; a list of two methods gives true, and an
     * empty list gives false, which hides the disclaimer.
     */
    val displayPaymentDisclaimer: LiveData<Boolean> = paymentMethods.map { it.isNotEmpty() }

    fun tapAddPaymentMethod() {
        nextScreen.value = Screen.paymentAdd(eliteEnrollFunnel)
    }

    /**
     * Both guards run before any request: an already-default method is ignored silently, and an
     * expired one sets errorMessage instead of calling the repository.
     */
    fun tapSetDefaultPaymentMethod(paymentMethod: PaymentMethod) {
        if (paymentMethod.isDefault) {
            return
        }
        if (PaymentMethodUtils.isExpired(paymentMethod)) {
            errorMessage.value = "Expired credit card cannot be set as default."
            return
        }
        setDefaultPaymentMethod(paymentMethod)
    }

    fun tapDeletePaymentMethod(paymentMethod: PaymentMethod) {
        loading.value = true

        // On success the returned list replaces the displayed one, so the deleted item disappears
        // without a separate reload; the event records the deleted method's type name.
        repositoryFactory.checkoutRepository.deletePaymentMethod(paymentMethod.id) {
            loading.value = false
            when (it.status) {
                Status.SUCCESS -> {
                    paymentMethods.value = it.data
                    analyticsTracker.trackEvent(FirebaseEvent.AccountDeletePayment(paymentMethod.type.name))
                }
                Status.ERROR -> handleError(it.errorMessage)
                else -> {}
            }
        }
    }


    fun loadPaymentMethods() {
        loading.value = true

        repositoryFactory.checkoutRepository.getPaymentMethods {
            loading.value = false
            when (it.status) {
                Status.SUCCESS -> paymentMethods.value = it.data
                Status.ERROR -> handleError(it.message)
                else -> {}
            }
        }
    }

    fun tapPaymentDisclaimer() {
        nextScreen.value = Screen.termsAndConditions()
    }

    private fun setDefaultPaymentMethod(method: PaymentMethod) {
        loading.value = true

        repositoryFactory.checkoutRepository.setDefaultPaymentMethod(method.id) {
            loading.value = false
            when (it.status) {
                Status.SUCCESS -> {
                    paymentMethods.value = it.data
                    analyticsTracker.trackEvent(FirebaseEvent.AccountDefaultPayment(method.type.name))
                }
                Status.ERROR -> handleError(it.message)
                else -> {}
            }
        }
    }

    private fun handleError(errorMessage: String?) {
        // A null message becomes an empty string, so observers still receive an update for the
        // failure.
        this.errorMessage.value = errorMessage ?: ""
    }

    class ViewModelFactory(
        private val repository: RepositoryFactory,
        private val analyticsTracker: AnalyticsTracker,
        private val eliteEnrollFunnel: Boolean
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AccountPaymentListViewModel(repository, analyticsTracker, eliteEnrollFunnel) as T
    }
}
