/*
 * Visibility and loading flags for the address confirmation box. The two factories give its fixed
 * states: shown while loading, and fully hidden.
 */
package com.evvania.android.ui.checkout.address

/**
 * UI state for AddressConfirmation box
 */
data class AddressConfirmationUIState(
    val isVisible: Boolean,
    val isLoading: Boolean
) {
    companion object {
        fun loading(): AddressConfirmationUIState {
            return AddressConfirmationUIState(
                isVisible = true,
                isLoading = true
            )
        }

        fun gone(): AddressConfirmationUIState {
            return AddressConfirmationUIState(
                isVisible = false,
                isLoading = false
            )
        }
    }
}
