/*
 * Loads the customer's saved payment methods when it is built and exposes whether any exist as the
 * disclaimer flag. savePaymentInfo sends a card token to the checkout repository and keeps loading
 * true while the call runs. Success emits a navigation event back to the previous screen and logs
 * an analytics event. An error publishes its message instead. A disclaimer tap emits the terms
 * screen.
 */
package com.evvania.android.ui.account.payment.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.data.checkout.PaymentMethodType
import com.evvania.android.deeplink.Screen
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.SingleLiveEvent

class AccountPaymentAddViewModel(
        private val repositoryFactory: RepositoryFactory,
        private val analyticsTracker: AnalyticsTracker,
        private val eliteEnrollFunnel: Boolean
) : ViewModel() {

    /**
     * Holds the loaded methods. A null data field is stored as an empty list.
     */
    private val paymentMethods = MutableLiveData<List<PaymentMethod>>()

    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    val nextScreen = SingleLiveEvent<Screen<*>>()

    /**
     * Emits only after paymentMethods has a value, so the flag stays unset until the load returns.
     * For example, two methods give true, while none or null data give false.
     */
    val displayPaymentDisclaimer: LiveData<Boolean> = paymentMethods.map {
        it.isNotEmpty()
    }

    init {
        loadPaymentMethods()
    }

    private fun loadPaymentMethods() {
        repositoryFactory.checkoutRepository.getPaymentMethods { paymentMethods.value = it.data.orEmpty() }
    }

    fun savePaymentInfo(cardToken: String) {
        loading.value = true

        repositoryFactory.checkoutRepository.savePaymentMethod(cardToken, eliteEnrollFunnel) {
            // Cleared before the status is checked, so the spinner stops for every status,
            // including ones the else branch ignores.
            loading.value = false
            when(it.status) {
                Status.SUCCESS -> {
                    nextScreen.value = Screen.previous()
                    analyticsTracker.trackEvent(FirebaseEvent.AccountAddPayment(PaymentMethodType.CreditCard.name))
                }
                Status.ERROR -> handleError(it.message)
                else -> {}
            }
        }
    }

    fun tapPaymentDisclaimer() {
        nextScreen.value = Screen.termsAndConditions()
    }

    private fun handleError(message: String?) {
        // A null message becomes an empty string, so the error dialog still appears, with an empty
        // body.
        errorMessage.value = message ?: ""
    }

    class ViewModelFactory(
            private val repository: RepositoryFactory,
            private val analyticsTracker: AnalyticsTracker,
            private val eliteEnrollFunnel: Boolean
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds this view model, so the cast holds only when it is
         * asked for this class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AccountPaymentAddViewModel(repository, analyticsTracker, eliteEnrollFunnel) as T
        }
    }

}
