/*
 * Sends the reset token and new password to the repository in a call that also logs the customer
 * in, and exposes the outcome through three observable fields. `loading` is set true before the
 * call and false when the callback returns. On success `nextScreen` is set; on error
 * `errorMessage` is set and the failure is recorded in analytics. `ViewModelFactory` supplies the
 * constructor arguments.
 */
package com.evvania.android.ui.account.profile.password.confirm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsManager
import com.evvania.android.api.Status
import com.evvania.android.data.AuthType
import com.evvania.android.data.customer.AccountResetPasswordInfo
import com.evvania.android.deeplink.Screen
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.util.SingleLiveEvent

class AccountConfirmPasswordUpdateViewModel(
    private val resetPasswordInfo: AccountResetPasswordInfo,
    private val repository: CustomerRepository
) : ViewModel() {

    private val errorMessage = MutableLiveData<String?>()
    private val loading = MutableLiveData<Boolean>()
    private val nextScreen = SingleLiveEvent<Screen<*>>()

    fun resetPasswordAndLogin(newPassword: String?) {
        loading.value = true

        // The token and global-logout flag both come from the reset info passed in at
        // construction.
        repository.resetPasswordAndLoginCustomer(resetPasswordInfo.token, newPassword, resetPasswordInfo.globalLogout) { result ->
            loading.value = false

            // Only SUCCESS and ERROR change state; any other status just clears loading.
            when (result.status) {
                Status.SUCCESS -> {
                    val customer = result.data?.customer
                    // Segment "elite" leads to the elite box screen. Any other segment, or a null
                    // customer or data, leads to the shop.
                    nextScreen.value = if (customer?.membershipSegment == "elite") Screen.eliteBox() else Screen.shop()
                }
                Status.ERROR -> {
                    errorMessage.value = result.message
                    // Recorded as a login failure, since the same call also logs the user in.
                    AnalyticsManager.trackAuthenticationError(AuthType.LOGIN, result.message)
                }
                else -> {}
            }
        }
    }

    fun getErrorMessage(): MutableLiveData<String?> = errorMessage
    fun getLoading(): MutableLiveData<Boolean> = loading
    fun getNextScreen(): SingleLiveEvent<Screen<*>> = nextScreen

    class ViewModelFactory(
        private val resetPasswordInfo: AccountResetPasswordInfo,
        private val repository: CustomerRepository
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Always builds this view model, whatever `modelClass` is requested, so the unchecked cast
         * holds only when this class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AccountConfirmPasswordUpdateViewModel(resetPasswordInfo, repository) as T
        }
    }
}
