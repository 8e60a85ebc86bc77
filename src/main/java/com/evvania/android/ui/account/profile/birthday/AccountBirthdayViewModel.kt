/*
 * Keeps the state of the birthday add-or-edit screen and saves a new birthday through the customer
 * repository. The screen starts in a success state built from the birthday already held by the
 * customer manager. A save first switches to loading, then to success or error when the repository
 * callback reports back. A successful save also asks for a return to the previous screen, and each
 * save attempt is sent to analytics.
 */
package com.evvania.android.ui.account.profile.birthday

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.placement.Placement
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.util.SingleLiveEvent

class AccountBirthdayViewModel(
    private val placement: Placement,
    private val customerManager: CustomerManager,
    private val repository: CustomerRepository,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Each state builds its title and subtitle from the same two inputs, the birthday and the
     * placement, so the screen can show a state without checking which kind it is.
     */
    sealed class UiState {
        data class Success(
            private val _placement: Placement,
            private val _birthday: String
        ) : UiState() {
            /**
             * An empty birthday gives "Add Your Birthday", and any other value, for example
             * "1990-05-12", gives "Change Your Birthday".
             */
            val title: String
                get() = if (_birthday.isEmpty()) "Add Your Birthday" else "Change Your Birthday"

            /**
             * The subtitle is set only when both conditions hold: the birthday is empty and the
             * placement is the loyalty dashboard. In every other case it is an empty string.
             */
            val subtitle: String
                get() = if (_birthday.isEmpty() && _placement is Placement.LoyaltyDashboard) {
                    "Add your birthday to get extra rewards during your birthday month!"
                } else ""

            val birthday: String
                get() = _birthday
        }

        data class Loading(
            private val _placement: Placement,
            private val _birthday: String
        ) : UiState() {
            val title: String
                get() = if (_birthday.isEmpty()) "Add Your Birthday" else "Change Your Birthday"

            val subtitle: String
                get() = if (_birthday.isEmpty() && _placement is Placement.LoyaltyDashboard) {
                    "Add your birthday to get extra rewards during your birthday month!"
                } else ""

            val birthday: String
                get() = _birthday
        }

        data class Error(
            private val _placement: Placement,
            private val _birthday: String,
            private val _errorMessage: String
        ) : UiState() {
            val title: String
                get() = if (_birthday.isEmpty()) "Add Your Birthday" else "Change Your Birthday"

            val subtitle: String
                get() = if (_birthday.isEmpty() && _placement is Placement.LoyaltyDashboard) {
                    "Add your birthday to get extra rewards during your birthday month!"
                } else ""

            val birthday: String
                get() = _birthday

            val errorMessage: String
                get() = _errorMessage
        }
    }

    /**
     * The value is set when the ViewModel is built, so observers receive a success state at once,
     * before any save has run.
     */
    val uiState: MutableLiveData<UiState> =
        MutableLiveData<UiState>().apply {
            value = UiState.Success(placement, customerManager.birthday)
        }
    val nextScreen = SingleLiveEvent<Screen<*>>()
    private val errorMessage = SingleLiveEvent<String>()

    fun saveBirthday(birthday: String) {
        // The loading state holds the value being saved, not the stored one, so adding a first
        // birthday already shows "Change Your Birthday" while the save runs.
        uiState.value = UiState.Loading(placement, birthday)

        // Only SUCCESS and ERROR change the state. Any other status leaves the screen in loading
        // until a later callback arrives. The error state keeps the entered birthday so it can be
        // shown again.
        repository.saveBirthday(birthday) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    uiState.value = UiState.Success(placement, birthday)

                    nextScreen.value = Screen.previous()
                }
                Status.ERROR -> {
                    uiState.value = UiState.Error(placement, birthday, resource.errorMessage)
                }
                else -> {}
            }
        }

        // Editing if a birthday was already stored, adding otherwise
        analyticsTracker.trackEvent(
            if (!customerManager.birthday.isNullOrEmpty()) FirebaseEvent.EditBirthday else FirebaseEvent.AddBirthday
        )
    }

    fun tapOnLoyaltyTermsAndConditions() {
        nextScreen.value = Screen.loyaltyTermsAndConditions()
    }

    fun tapOnPrivacyPolicy() {
        nextScreen.value = Screen.privacyPolicy()
    }

    class ViewModelFactory(
        private val placement: Placement,
        private val customerManager: CustomerManager,
        private val repository: CustomerRepository,
        private val analyticsTracker: AnalyticsTracker,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The requested class is not checked, and an AccountBirthdayViewModel is always returned,
         * cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AccountBirthdayViewModel(placement, customerManager, repository, analyticsTracker) as T
        }
    }
}
