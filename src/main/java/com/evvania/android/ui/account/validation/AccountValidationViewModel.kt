package com.evvania.android.ui.account.validation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.deeplink.Screen
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.SingleLiveEvent

/**
 * Drives the one-time code screen: a code is requested as soon as the screen opens, and a valid
 * code leads to the screen the customer was heading to.
 */
class AccountValidationViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val analyticsTracker: AnalyticsTracker,
    private val screen: Screen<*>
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val displayRetryCountDown = SingleLiveEvent<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    val confirmationMessage = SingleLiveEvent<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    init {
        sendOneTimePassword()
    }

    fun requestAccountValidation() {
        analyticsTracker.trackEvent(FirebaseEvent.AccountValidationResendClick)
        sendOneTimePassword()
    }

    private fun sendOneTimePassword() {
        repositoryFactory.customerRepository.requestAccountValidation {
            when (it.status) {
                Status.SUCCESS -> {
                    confirmationMessage.value = "We sent a verification code to your email."
                    // Another code can be asked for only once the count-down ends.
                    displayRetryCountDown.value = true
                }
                Status.ERROR -> errorMessage.value = it.errorMessage
            }
        }
    }

    fun resolveAccountValidation(oneTimePassword: String) {
        loading.value = true
        // The click is tracked before the request, so rejected codes are counted too.
        analyticsTracker.trackEvent(FirebaseEvent.AccountValidationClick)

        repositoryFactory.customerRepository.resolveAccountValidation(oneTimePassword) {
            loading.value = false
            when (it.status) {
                Status.SUCCESS -> {
                    analyticsTracker.trackEvent(FirebaseEvent.AccountValidation)
                    nextScreen.value = screen
                }
                Status.ERROR -> errorMessage.value = it.errorMessage
            }
        }
    }
}
