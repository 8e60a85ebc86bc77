/*
 * Backs the marketing SMS opt-in screen. On creation it fetches the current SMS preference and the
 * address list, and it exposes loading, preference and navigation state as LiveData. Sign-up
 * compares the entered phone number with the stored one. When they differ, the default billing
 * address is updated first, and enrollment runs only after that update succeeds. Analytics events
 * are sent as soon as an action starts.
 */
package com.evvania.android.ui.account.notifications.sms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.RequestParamsFactory
import com.evvania.android.api.Status
import com.evvania.android.data.checkout.Address
import com.evvania.android.data.customer.CustomerSMSPreference
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.address.AddressUtils

class AccountNotificationsSmsOptinViewModel(
    private val customerManager: CustomerManager,
    private val repository: CustomerRepository,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Emits one-shot navigation targets; after a successful enrollment it receives two values in a
     * row.
     */
    val nextScreen = SingleLiveEvent<Screen<*>>()
    val smsPreference = MutableLiveData<CustomerSMSPreference>()
    val loading = SingleLiveEvent<Boolean>()

    private val _addressList = MutableLiveData<List<Address>>()
    private val errorMessage = SingleLiveEvent<String>()

    /**
     * Both requests start together, and only the preference request drives the loading flag.
     */
    init {
        loadSMSPreferences()
        loadAddressList()
    }

    private fun loadSMSPreferences() {
        loading.value = true

        repository.getNotificationPreferences { result ->
            loading.value = false

            result.data?.let { resource ->
                smsPreference.value = resource.sms
            }
        }
    }

    /**
     * A null result becomes an empty list, so later lookups see no addresses rather than null.
     */
    private fun loadAddressList() {
        repository.getAddressList { result ->
            _addressList.value = result.data.orEmpty()
        }
    }

    /**
     *  Actions
     */

    fun tapOnTextTerms() {
        nextScreen.value = Screen.textTermsAndConditions()
    }

    fun resendMarketingSMSOptin() {
        repository.resendMarketingSmsOptin { result ->
            when (result.status) {
                Status.SUCCESS -> result.data?.let { resource ->
                    smsPreference.value = resource.sms
                }
                Status.ERROR -> errorMessage.value = result.errorMessage
                else -> {}
            }
        }

        // Sent right away, whatever the request's result turns out to be.
        analyticsTracker.trackEvent(
            FirebaseEvent.NotificationsResend(
                "sms",
                "marketing",
                CustomerSMSPreference.frequency(1)
            )
        )
    }

    fun signupForMarketingSMS(phoneNumber: String) {
        // Example: a stored "5550100 " and an entered " 5550100" match after trimming, so
        // enrollment runs directly. Before preferences load, the stored number counts as empty, so
        // any non-blank entry takes the update path.
        if (customerHasUpdatedPhoneNumber(phoneNumber)) {
            updatePhoneNumber(phoneNumber)
        } else {
            enrollToMarketingSms()
        }
    }

    /**
     *  Helpers
     */

    private fun updatePhoneNumber(phoneNumber: String) {
        val addresses = _addressList.value.orEmpty()
        // With no default billing address, including before the address list has loaded, this
        // returns without enrolling or touching the loading flag.
        val billingAddress = AddressUtils.defaultBillingAddress(addresses) ?: return

        // Changes the cached address object itself before it is sent.
        billingAddress.setPhoneNumber(phoneNumber)

        loading.value = true

        repository.updateAddress(billingAddress) { result ->
            loading.value = false

            when (result.status) {
                // Enrollment is attempted only once the new number has been saved; an error stops
                // the chain.
                Status.SUCCESS -> enrollToMarketingSms()
                Status.ERROR -> errorMessage.value = result.errorMessage
                else -> {}
            }
        }
    }

    private fun customerHasUpdatedPhoneNumber(phoneNumber: String): Boolean {
        val customerPhone = smsPreference.value?.getPhoneNumber().orEmpty()
        return phoneNumber.trim() != customerPhone.trim()
    }

    private fun enrollToMarketingSms() {
        loading.value = true

        repository.updateNotificationPreferences(RequestParamsFactory.buildMarketingSmsOptinParams()) { result ->
            loading.value = false
            when (result.status) {
                Status.SUCCESS -> {
                    // Opens the reply screen and then posts a return to the previous screen, in
                    // that order.
                    nextScreen.value = Screen.notificationsReplyToMarketingSMSOptin()
                    nextScreen.value = Screen.previous()
                }
                Status.ERROR -> errorMessage.value = result.errorMessage
                else -> {}
            }
        }

        analyticsTracker.trackEvent(FirebaseEvent.NotificationsOptin("sms", "marketing", CustomerSMSPreference.frequency(1)))
    }

    /**
     *  Factory
     */

    class ViewModelFactory(
        private val customerManager: CustomerManager,
        private val repository: CustomerRepository,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this view model, hence the suppressed unchecked
            // cast.
            return AccountNotificationsSmsOptinViewModel(customerManager, repository, analyticsTracker) as T
        }
    }
}
