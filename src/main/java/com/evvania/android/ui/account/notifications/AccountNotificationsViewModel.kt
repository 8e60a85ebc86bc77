/*
 * Holds the state behind the account notification settings: email and SMS preference LiveData
 * loaded from the repository, a section list derived from the SMS preference, and one-shot events
 * for errors and navigation. Each update method builds request params, sends them through the
 * repository, and logs an opt-in or opt-out analytics event. When the request completes,
 * loadNotificationPreferences runs, so observers see what the server returns rather than what was
 * tapped. Resending the SMS opt-in is the exception: it applies the preferences carried in its own
 * response.
 */
package com.evvania.android.ui.account.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.RequestParamsFactory
import com.evvania.android.api.Status
import com.evvania.android.data.customer.CustomerEmailPreference
import com.evvania.android.data.customer.CustomerSMSPreference
import com.evvania.android.data.remote.CustomerNotificationPreferencesAPIResponse
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.util.SingleLiveEvent

class AccountNotificationsViewModel(
    private val repository: CustomerRepository,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {
    val emailPreference = MutableLiveData<CustomerEmailPreference>()
    val smsPreference = MutableLiveData<CustomerSMSPreference>()
    /**
     * Set once at construction as the inverse of the manager's flag; nothing in this class changes
     * it later.
     */
    val displayTransactionalSmsWidget =
        MutableLiveData<Boolean>().apply { value = !customerManager.isOptedInForTransactionalSms }

    // The SMS section is only offered once the customer has a phone number.
    val notificationTypes: LiveData<List<AccountNotificationType>> = smsPreference.map {
        // The map recomputes on every smsPreference emission, so a reload that adds a phone number
        // brings the SMS section in. It emits nothing before the first load.
        if (it.getPhoneNumber().isNotEmpty()) {
            listOf(AccountNotificationType.EMAIL, AccountNotificationType.SMS)
        } else {
            listOf(AccountNotificationType.EMAIL)
        }
    }

    val errorMessage = SingleLiveEvent<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    fun updateTransactionalSMSOptinStatus(isEnabled: Boolean) {
        val params = RequestParamsFactory.buildTransactionalSMSParams(isEnabled)
        // The completion lambda ignores its argument and only triggers a full reload. Tracking is
        // called right after the request is issued, not from the callback, so the event is logged
        // whatever the response.
        repository.updateNotificationPreferences(params) { loadNotificationPreferences() }
        trackTransactionalSMSOptinStatus(isEnabled)
    }

    private fun trackTransactionalSMSOptinStatus(enabled: Boolean) {
        if (enabled) {
            // Only the transactional events pass eventSource = "account"; the marketing events
            // leave it out.
            analyticsTracker.trackEvent(FirebaseEvent.NotificationsOptin("sms", "transactional", eventSource = "account"))
        } else {
            analyticsTracker.trackEvent(FirebaseEvent.NotificationsOptout("sms", "transactional", eventSource = "account"))
        }
    }

    fun updateMarketingSMSOptinStatus(marketingPreference: Int) {
        val params = RequestParamsFactory.buildMarketingSmsParams(marketingPreference)
        updateNotificationPreferences(params)
        trackMarketingSMSOptinStatus(marketingPreference)
    }

    private fun trackMarketingSMSOptinStatus(marketingPreference: Int) {
        // Zero is the only opt-out value. For example, 0 logs an opt-out with no frequency, while
        // 2 logs an opt-in tagged with CustomerSMSPreference.frequency(2).
        if (marketingPreference == 0) {
            analyticsTracker.trackEvent(FirebaseEvent.NotificationsOptout("sms", "marketing"))
        } else {
            analyticsTracker.trackEvent(
                FirebaseEvent.NotificationsOptin(
                    "sms",
                    "marketing",
                    CustomerSMSPreference.frequency(marketingPreference)
                )
            )
        }
    }

    fun updateMarketingEmailOptinStatus(marketingPreference: Int) {
        val params = RequestParamsFactory.buildEmailPreferencesParams(marketingPreference)
        updateNotificationPreferences(params)
        trackMarketingEmailOptinStatus(marketingPreference)
    }

    private fun trackMarketingEmailOptinStatus(marketingPreference: Int) {
        // Same rule as SMS: 0 logs an opt-out, and 2 (weekly, per the bottom sheet's codes) logs
        // an opt-in with CustomerEmailPreference.frequency(2).
        if (marketingPreference == 0) {
            AnalyticsTracker.getInstance().trackEvent(FirebaseEvent.NotificationsOptout("email", "marketing"))
        } else {
            AnalyticsTracker.getInstance().trackEvent(
                FirebaseEvent.NotificationsOptin(
                    "email",
                    "marketing",
                    CustomerEmailPreference.frequency(marketingPreference)
                )
            )
        }
    }

    /**
     * Shared by both marketing update paths, which get the same reload-on-completion behaviour as
     * the transactional update.
     */
    private fun updateNotificationPreferences(params: HashMap<String, Any>) {
        repository.updateNotificationPreferences(params) { loadNotificationPreferences() }
    }

    fun resendMarketingSmsOptin(frequency: Int) {
        analyticsTracker.trackEvent(
            FirebaseEvent.NotificationsResend(
                "sms",
                "marketing",
                CustomerSMSPreference.frequency(frequency)
            )
        )

        // The success response already holds both preferences, so they are applied directly with
        // no extra reload. An error status forwards its message to errorMessage, and any other
        // status is ignored.
        repository.resendMarketingSmsOptin { apiCallback ->
            when (apiCallback.status) {
                Status.SUCCESS -> {
                    apiCallback.data
                        ?.let { response ->
                            emailPreference.value = response.email
                            smsPreference.value = response.sms
                        }
                }
                Status.ERROR -> errorMessage.value = apiCallback.errorMessage
                else -> {}
            }
        }
    }

    fun loadNotificationPreferences() {
        // Only data is looked at. A callback without data leaves both values as they were and
        // raises no error. SMS is set after email, so notificationTypes updates last.
        repository.getNotificationPreferences { apiCallback ->
            apiCallback.data?.let { response ->
                emailPreference.value = response.email
                smsPreference.value = response.sms
            }
        }
    }

    fun tapOnNotificationSectionType(notificationType: AccountNotificationType) {
        when (notificationType) {
            // Navigation goes through the nextScreen event, and the observing view performs the
            // actual screen change.
            AccountNotificationType.EMAIL -> nextScreen.value = Screen.notificationsSettingsEmail()
            AccountNotificationType.SMS -> nextScreen.value = Screen.notificationsSettingsSMS()
            else -> {}
        }
    }

    fun tapOnTextTermsAndConditions() {
        nextScreen.value = Screen.textTermsAndConditions()
    }
}
