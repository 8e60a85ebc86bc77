package com.evvania.android.ui.checkout.sms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.RequestParamsFactory
import com.evvania.android.data.customer.CustomerSMSPreference
import com.evvania.android.deeplink.Screen
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.widget.singlechoice.SingleChoice

/**
 * We want to display a BottomSheet with options for allowing/disallowing marketing SMS messages associated
 * with some frequency.
 *
 * [choices]: The options presented to the customer.
 *
 * [buttonState]: The button will update its appearance (label, enabled state, loading indicator) depending
 * on the state of this field.
 */
class CheckoutSmsPreferencesViewModel(
        private val repository: CustomerRepository,
        private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    val choices = MutableLiveData<List<SingleChoice>>()
    val buttonState = MutableLiveData<ButtonUiState>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    /**
     * Option order matters: tapOnSubmitButton maps positions 0, 1, 2 to statuses 1, 2, 0.
     */
    init {
        choices.value = listOf(
                SingleChoice(
                        "I want to be in the know all the time!",
                        "A few times a week",
                        true
                ),
                SingleChoice(
                        "Keep me in the loop!",
                        "A few times a month"
                ),
                SingleChoice(
                        "Don’t text me any deals",
                        "Never"
                )
        )
        buttonState.value = ButtonUiState.disabled()
    }

    fun updateChoice(choice: SingleChoice) {
        // Tapping an unselected option selects only that one. Tapping the selected one clears
        // every option. Matching is by title, so titles must stay unique.
        choices.value = (choices.value ?: listOf()).map { option ->
            option.copy(isSelected = option.title == choice.title && !choice.isSelected)
        }
        // Stays enabled even after a selection is cleared. Submitting then just navigates without
        // sending anything.
        buttonState.value = ButtonUiState.enabled()
    }

    private fun updateMarketingSMSOptinStatus(status: Int) {
        // The loading indicator stays on until the repository callback re-enables the button and
        // navigates.
        buttonState.value = ButtonUiState.loading()
        trackMarketingSMSOptinStatus(status)
        repository.updateNotificationPreferences(
                RequestParamsFactory.buildMarketingSmsParams(status)
        ) {
            buttonState.value = ButtonUiState.enabled()
            // Navigate to the Landing screen
            nextScreen.value = Screen.landing(true)
        }
    }

    private fun trackMarketingSMSOptinStatus(status: Int) {
        // Status 0 means opt-out. Any other status is an opt-in whose frequency is derived from
        // that status.
        if (status == 0) {
            analyticsTracker.trackEvent(FirebaseEvent.NotificationsOptout(method = "sms", type = "marketing"))
        } else {
            analyticsTracker.trackEvent(
                    FirebaseEvent.NotificationsOptin(
                            method = "sms",
                            type = "marketing",
                            option = CustomerSMSPreference.frequency(status)
                    )
            )
        }
    }

    fun tapOnTextTermsAndConditions() {
        nextScreen.value = Screen.textTermsAndConditions()
    }

    fun tapOnSubmitButton() {
        // The customer tapped on the [submitButton] or dismissed the bottom sheet without tapping
        // the button.

        val choiceIndex = (choices.value ?: listOf()).indexOfFirst { it.isSelected }

        // Nothing selected: no request and no tracking event.
        if (choiceIndex < 0) {
            // No option was selected; navigate to the Landing screen
            nextScreen.value = Screen.landing(true)
            return
        }

        // Map the selected option index to the corresponding status value to be sent to the server
        val status = mapOf(0 to 1, 1 to 2, 2 to 0)[choiceIndex] ?: 0
        updateMarketingSMSOptinStatus(status)
    }
}
