/*
 * Drives the account deletion screen through a UI state that starts at Default, moves to Loading
 * while the request runs, and then goes to Confirmation on success or back to Default on error.
 * Error text and the next screen are sent as separate one-shot events. deleteAccount asks the
 * repository to disable the account and tracks analytics around that call. signOut logs out
 * remotely, clears the local session and then emits the landing screen. Each UiState object
 * carries the fixed title, description and button label for its stage, and a nested factory builds
 * the view model from its two dependencies.
 */
package com.evvania.android.ui.account.profile.data.delete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.AppManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.util.SingleLiveEvent

class AccountDeleteViewModel(
    private val repository: CustomerRepository,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Starts at Default in init, so an observer that subscribes straight after construction always
     * receives a state.
     */
    val uiState: MutableLiveData<UiState> = MutableLiveData()
    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val nextScreen: SingleLiveEvent<Screen<*>> = SingleLiveEvent()

    init {
        uiState.value = UiState.Default
    }

    fun deleteAccount() {
        // Loading is set before the request starts and is left only through the SUCCESS or ERROR
        // branch below.
        uiState.value = UiState.Loading

        // The click event is recorded on every tap, but AccountDelete is recorded only after the
        // repository reports success.
        analyticsTracker.trackEvent(FirebaseEvent.AccountDeleteClick)

        // Any status other than SUCCESS or ERROR changes nothing here, so the screen stays in
        // Loading until a later callback arrives.
        repository.disableAccount(false) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    analyticsTracker.trackEvent(FirebaseEvent.AccountDelete)
                    uiState.value = UiState.Confirmation
                }
                Status.ERROR -> {
                    // Going back to Default shows the original content again, so the user can
                    // retry the request.
                    uiState.value = UiState.Default
                    errorMessage.value = response.errorMessage
                }
                else -> {
                    // Ignored
                }
            }
        }
    }

    fun signOut() {
        repository.logout { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    // The local session is cleared only after the remote logout succeeds; on ERROR
                    // the customer stays logged in and only a message is emitted.
                    AppManager.logoutCustomer()
                    val screen = Screen.landing(true)
                    nextScreen.value = screen
                }
                Status.ERROR -> {
                    errorMessage.value = response.message
                }
                else -> {
                    // Ignored
                }
            }
        }
    }

    /**
     * The description strings are raw triple-quoted text with br and b tags, so they need
     * HTML-aware rendering. No trimIndent is applied, so their line breaks and indentation stay as
     * written. Default and Loading carry identical copy, so the text does not change while the
     * request runs.
     */
    sealed class UiState {
        object Default : UiState() {
            val title = "This is a permanent action"
            val description = """
                You are about to request the deletion of
                your account and personal data.  In order to process your request, we will  first need to verify you are the owner of the account.<br/><br/>
                Remember!<br/>
                Once your account is deleted, <b>you will lose all your accumulated perks, reward points or store credits</b> and all of your Velvetline personal data will be deleted in compliance with applicable law.<br/><br/>
                Prior to deleting your account, please consult Velvetline's refund policy or contact help@velvetline.example for more details.
                """
            val ctaLabel = "Continue with request"
        }

        object Loading : UiState() {
            val title = "This is a permanent action"
            val description = """
                You are about to request the deletion of
                your account and personal data.  In order to process your request, we will  first need to verify you are the owner of the account.<br/><br/>
                Remember!<br/>
                Once your account is deleted, <b>you will lose all your accumulated perks, reward points or store credits</b> and all of your Velvetline personal data will be deleted in compliance with applicable law.<br/><br/>
                Prior to deleting your account, please consult Velvetline's refund policy or contact help@velvetline.example for more details.
                """
            val ctaLabel = "Continue with request"
        }

        object Confirmation : UiState() {
            val title = "Your request has been sent"
            val description = """
                You will receive an email to confirm your identity and continue with the data and account deletion.<br/><br/>
                Meantime, you will be logout from the app.
                You can always log back in until your request has been resolved.
                """
            val ctaLabel = "Ok, Got it"
        }
    }

    class ViewModelFactory(
        private val repository: CustomerRepository,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores modelClass and always builds an AccountDeleteViewModel, so the unchecked cast
         * holds only when that class is the one requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AccountDeleteViewModel(
                repository,
                analyticsTracker
            ) as T
        }
    }
}
