/*
 * Validates a requested new email address and, when it passes, asks the repository to start the
 * change, exposing the result as LiveData for the request screen. currentEmail is read from the
 * customer manager once, at construction. submitNewEmail validates first. A failure only sets the
 * field error and returns before loading is touched. A valid address sets loading, and the
 * callback then emits either the confirmation or the server error before loading is cleared.
 */
package com.evvania.android.ui.account.profile.email.update

import android.util.Patterns

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.api.Status
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.util.SingleLiveEvent

class AccountRequestEmailUpdateViewModel(
    private val customerManager: CustomerManager,
    private val repository: CustomerRepository,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    val currentEmail = MutableLiveData<String>().apply {
        value = customerManager.email
    }

    val loading = MutableLiveData<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    val errorOnNewEmailTextField = SingleLiveEvent<String>()
    val confirmationMessage = SingleLiveEvent<String>()

    fun submitNewEmail(newEmail: String) {
        // Compares against customerManager.email at submit time, not against the currentEmail
        // snapshot.
        if (!informationIsValid(customerManager.email, newEmail)) return
        loading.value = true

        repository.requestEmailChange(newEmail) {
            when (it.status) {
                Status.SUCCESS -> confirmationMessage.value = "Changes saved. Please confirm your new email address."
                Status.ERROR -> errorMessage.value = it.errorMessage
            }

            // Cleared after the message in both branches, so the button stops loading once the
            // outcome is shown.
            loading.value = false
        }
    }

    private fun informationIsValid(currentEmail: String, newEmail: String): Boolean {
        if (newEmail.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(newEmail).matches()) {
            errorOnNewEmailTextField.value = "Please enter a valid email address"
            return false
        }

        if (currentEmail == newEmail) {
            errorOnNewEmailTextField.value = "Please enter a different email address"
            return false
        }

        return true
    }

    class AccountRequestEmailUpdateViewModelFactory(
        private val customerManager: CustomerManager,
        private val repository: CustomerRepository,
        private val analyticsTracker: AnalyticsTracker,
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AccountRequestEmailUpdateViewModel(customerManager, repository, analyticsTracker) as T
        }
    }
}
