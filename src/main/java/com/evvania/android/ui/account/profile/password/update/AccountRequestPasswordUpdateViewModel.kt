/*
 * Holds the state and logic for setting or changing an account password, with the mode chosen by
 * customerManager.canSetPassword(). displayCurrentPassword and title are fixed at construction,
 * while submitInformation re-reads the mode on each call. Each path validates locally, raises
 * loading and calls the repository. In the callback it publishes a confirmation plus an
 * AccountCredential, or the error message, and then clears loading. The nested factory lets the
 * activity pass both dependencies in.
 */
package com.evvania.android.ui.account.profile.password.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.api.Status
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.util.SingleLiveEvent

class AccountRequestPasswordUpdateViewModel(
    private val customerManager: CustomerManager,
    private val repository: CustomerRepository
) : ViewModel() {

    /**
     * Negated so the current-password field shows only when canSetPassword() is false, which is
     * change mode.
     */
    val displayCurrentPassword: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = !customerManager.canSetPassword() }
    val title: MutableLiveData<String> = MutableLiveData<String>().apply { value = if (customerManager.canSetPassword()) "Set Password" else "Change Password" }

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val confirmationMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val accountCredential: SingleLiveEvent<AccountCredential> = SingleLiveEvent()

    fun submitInformation(currentPassword: String, password: String, passwordConfirmation: String) {
        if (customerManager.canSetPassword()) {
            setPassword(password, passwordConfirmation)
        } else {
            changePassword(currentPassword, password, passwordConfirmation)
        }
    }

    private fun setPassword(password: String, passwordConfirmation: String) {
        // Passing null for currentPassword passes validation here because
        // currentPasswordIsRequired is false in this mode.
        if (!informationIsValid(currentPassword = null, password = password, passwordConfirmation = passwordConfirmation)) {
            return
        }

        loading.value = true

        repository.setPassword(password) { callback ->
            when (callback.status) {
                Status.SUCCESS -> {
                    confirmationMessage.value = "Your password was successfully set."
                    accountCredential.value = AccountCredential(email = customerManager.email, password = password)
                    // Runs after the credential is published. submitInformation reads
                    // customerManager again on the next submit, but displayCurrentPassword and
                    // title keep their construction-time values.
                    customerManager.removeSetPasswordFeature()
                }
                Status.ERROR -> errorMessage.value = callback.message
                else -> {}
            }

            // Cleared for every status, including ones the when ignores, so the button leaves its
            // loading state after any callback.
            loading.value = false
        }
    }

    private fun changePassword(currentPassword: String, password: String, passwordConfirmation: String) {
        if (!informationIsValid(currentPassword, password, passwordConfirmation)) {
            return
        }

        loading.value = true

        repository.changePassword(currentPassword, password) { callback ->
            when (callback.status) {
                Status.SUCCESS -> {
                    confirmationMessage.value = "Your password was successfully changed."
                    accountCredential.value = AccountCredential(email = customerManager.email, password = password)
                }
                Status.ERROR -> errorMessage.value = callback.message
                else -> {}
            }

            loading.value = false
        }
    }

    /**
     * Checks stop at the first failure and post one message each: missing current password (change
     * mode only), then empty new password, then mismatch. Example: "abc" and "abd" pass the first
     * two checks and fail the third.
     */
    private fun informationIsValid(currentPassword: String?, password: String?, passwordConfirmation: String?): Boolean {
        if (currentPasswordIsRequired() && currentPassword.isNullOrEmpty()) {
            errorMessage.setValue("Please enter the current password.")
            return false
        }

        if (password.isNullOrEmpty()) {
            errorMessage.setValue("Please enter the new password.")
            return false
        }
        // The comparison is exact and case-sensitive on the already-trimmed strings, and a null
        // confirmation cannot equal the non-null password.
        if (password != passwordConfirmation) {
            errorMessage.setValue("New passwords don't match.")
            return false
        }

        return true
    }

    private fun currentPasswordIsRequired() = !customerManager.canSetPassword()

    class AccountRequestPasswordUpdateViewModelFactory(
        private val customerManager: CustomerManager,
        private val repository: CustomerRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        // Ignores modelClass and always builds this view model, so the cast holds only when that
        // class is requested.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AccountRequestPasswordUpdateViewModel(customerManager, repository) as T
        }
    }

    /**
     * Pairs the new password with customerManager.email so the activity can save both together.
     */
    class AccountCredential(val email: String, val password: String)
}
