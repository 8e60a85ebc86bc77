/*
 * Maps a data resource for placing or updating an order to one of three UI states, each with fixed
 * title text. Loading is checked first, so a loading resource that already carries data still
 * shows Loading. Otherwise, data present means Success, and no data means Error with the
 * resource's message or a default one.
 */
package com.evvania.android.ui.checkout.order

import com.evvania.android.data.DataResource

/**
 * What the order confirmation widget shows while an order is placed or updated, once it is done,
 * or when it failed.
 */
sealed class OrderConfirmationUiState {
    abstract val title: String
    abstract val subtitle: String

    data class Loading(
        override val title: String,
        override val subtitle: String
    ) : OrderConfirmationUiState()

    data class Success(
        override val title: String,
        override val subtitle: String,
        val info: DisplayableOrderPlacedInfo,
        val ctaLabel: String
    ) : OrderConfirmationUiState()

    data class Error(
        override val title: String,
        override val subtitle: String,
        val ctaLabel: String
    ) : OrderConfirmationUiState()

    companion object {
        private const val DefaultErrorMessage = "Something went wrong. Please try again."

        /**
         * A resource that is neither loading nor carrying the placed order is an error.
         */
        fun fromOrder(resource: DataResource<DisplayableOrderPlacedInfo>): OrderConfirmationUiState {
            val info = resource.data
            return when {
                resource.isLoading -> Loading("Placing your order", "This will only take a moment.")
                // Example: a resource with isLoading false and non-null data becomes Success
                // carrying that info, whatever its message says.
                info != null -> Success("Thank you for your order!", "A confirmation email is on its way.", info, "Continue shopping")
                else -> Error("We couldn't place your order", resource.message ?: DefaultErrorMessage, "Back to checkout")
            }
        }

        /**
         * Uses the same order of checks as fromOrder; only the texts differ, and the error's
         * button reads Continue instead of Back to checkout.
         */
        fun fromOrderUpdate(resource: DataResource<DisplayableOrderPlacedInfo>): OrderConfirmationUiState {
            val info = resource.data
            return when {
                resource.isLoading -> Loading("Updating your order", "This will only take a moment.")
                info != null -> Success("Your order has been updated!", "The new items ship with your order.", info, "Continue shopping")
                else -> Error("We couldn't update your order", resource.message ?: DefaultErrorMessage, "Continue")
            }
        }
    }
}
