/*
 * Confirms an email change using a token passed in at construction, and exposes the greeting, the
 * outcome message and a loading flag as LiveData for a screen to show. The init block picks a path
 * straight away. A non-empty token starts the repository request with loading set to true; a null
 * or empty token shows the expired-link message without making any request. Both paths set the
 * same title from the customer's first name. The continue action emits a navigation event to the
 * account profile screen whatever the outcome.
 */
package com.evvania.android.ui.account.profile.email.confirm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.api.Status
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.util.SingleLiveEvent

class AccountConfirmEmailUpdateViewModel(
    confirmEmailToken: String?,
    private val customerManager: CustomerManager,
    private val repository: CustomerRepository,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    init {
        // isNullOrEmpty treats both null and "" as missing, so an empty token never reaches the
        // repository, and the smart cast makes the token non-null in the call.
        if (!confirmEmailToken.isNullOrEmpty()) {
            confirmEmailChange(confirmEmailToken)
        } else {
            displayErrorOnTokenMissing()
        }
    }

    private fun confirmEmailChange(token: String) {
        loading.value = true

        repository.confirmEmailChange(token) {
            // Loading is cleared before the texts change, on both the success and the error
            // branch.
            loading.value = false
            title.value = "Hi, ${customerManager.getFirstName()}"

            when (it.status) {
                Status.SUCCESS -> subtitle.value = "Your email has been successfully changed."
                // The subtitle shows the repository's error message exactly as received.
                Status.ERROR -> subtitle.value = it.errorMessage
            }
        }
    }

    private fun displayErrorOnTokenMissing() {
        title.value = "Hi, ${customerManager.getFirstName()}"
        subtitle.value = "Your email change link has expired."
        // Loading was never set to true on this path, and writing false gives observers a defined
        // value.
        loading.value = false
    }

    fun onContinueButtonTapped() {
        nextScreen.value = Screen.accountProfile()
    }

    class AccountConfirmEmailUpdateViewModelFactory(
        private val confirmEmailToken: String?,
        private val customerManager: CustomerManager,
        private val repository: CustomerRepository,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored and this view model is always built, so the unchecked cast to T
         * only holds when this class is the one requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AccountConfirmEmailUpdateViewModel(
                confirmEmailToken, customerManager, repository, analyticsTracker
            ) as T
        }
    }
}
