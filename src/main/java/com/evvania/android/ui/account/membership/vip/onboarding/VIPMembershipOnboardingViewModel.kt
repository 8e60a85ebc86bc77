/*
 * Runs the VIP subscription request for the onboarding screen and exposes the outcome as
 * observable state. tapSubscribeToVIPMembership sets loading and calls the repository. The
 * callback clears loading; on success it logs an upgrade event and emits the account-settings
 * screen, and on error it emits the message for the activity's dialog.
 */
package com.evvania.android.ui.account.membership.vip.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.UserModel
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.util.SingleLiveEvent

class VIPMembershipOnboardingViewModel(
    private val repository: CustomerRepository,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    private val customer = MutableLiveData<UserModel>().apply {
        value = customerManager.customer
    }

    val errorMessage = SingleLiveEvent<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    fun tapSubscribeToVIPMembership() {
        loading.value = true

        // The callback sets LiveData values directly, which LiveData allows only on the main
        // thread, so the repository must invoke it there.
        repository.subscribeToVIPMembership { resource ->

            loading.value = false

            // Any status other than SUCCESS or ERROR only ends the loading state.
            when (resource.status) {

                Status.SUCCESS -> {
                    analyticsTracker.trackEvent(FirebaseEvent.MembershipUpgrade("vip"))
                    nextScreen.value = Screen.accountSettings(true)
                }
                Status.ERROR -> errorMessage.value = resource.message
                else -> {}
            }
        }
    }

    class ViewModelFactory(
        private val repository: CustomerRepository,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker,
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Every requested class gets this view model. The unchecked cast holds only while callers
         * ask for VIPMembershipOnboardingViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return VIPMembershipOnboardingViewModel(
                repository,
                customerManager,
                analyticsTracker,
            ) as T
        }
    }
}
