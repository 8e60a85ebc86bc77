package com.evvania.android.ui.checkout.sms

/**
 * @param label: The text to be displayed inside the button.
 * @param enabled: True if the button should do something on click events, false otherwise.
 * @param isLoading: True if the loading indicator should be shown, false otherwise.
 */
data class ButtonUiState(val label: String,
                         val enabled: Boolean,
                         val isLoading: Boolean) {
    companion object {
        fun enabled() = ButtonUiState(
                label = "Save preferences",
                enabled = true,
                isLoading = false
        )
        /**
         * Initial state set by the view model until the customer taps an option.
         */
        fun disabled() = ButtonUiState(
                label = "Select option to continue",
                enabled = false,
                isLoading = false
        )
        /**
         * Same label and enabled flag as enabled(); only the loading indicator differs.
         */
        fun loading() = ButtonUiState(
                label = "Save preferences",
                enabled = true,
                isLoading = true
        )
    }
}
