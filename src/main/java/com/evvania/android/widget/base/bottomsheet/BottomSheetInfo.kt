/*
 * Holds the three texts a confirmation bottom sheet shows (title, subtitle and button label), with
 * fixed factory presets for delivery, skip-the-month and payment-error prompts.
 * ConfirmationBottomSheet reads these fields in onViewCreated and parses the subtitle as HTML, so
 * subtitles may carry markup such as bold tags.
 */
package com.evvania.android.widget.base.bottomsheet

import com.evvania.android.util.PriceFormatUtils

class BottomSheetInfo(val title: String, val subtitle: String, val ctaLabel: String) {

    companion object {
        fun confirmBoxDelivery(): BottomSheetInfo {
            return BottomSheetInfo(
                    "Confirm Delivery?",
                    "Your 7-day try-on window will be automatically started and can't be closed.",
                    "Confirm delivery"
            )
        }

        /**
         * A dollar sign followed by a digit is not a Kotlin string template, so $39.95 appears
         * literally in the text.
         */
        fun skipTheMonth(): BottomSheetInfo {
            return BottomSheetInfo(
                    "Want to skip the month?",
                    "No problem! You can browse anytime while enjoying your VIP perks, and you will not be charged a $39.95 store credit for the month.",
                    "Skip The Month"
            )
        }

        fun alreadySkippedTheMonth(): BottomSheetInfo {
            return BottomSheetInfo(
                    "You're all set!",
                    "Looks like you've either already skipped this month or completed a purchase.\nThis means you won't be charged the $39.95 store credit for the month.",
                    "Okay, Got It"
            )
        }

        fun skipTheMonthUnavailable(): BottomSheetInfo {
            return BottomSheetInfo(
                    "Looking to skip the month?",
                    "Come back between the 1st and the 6th of each month if you'd like to skip your monthly store credit.",
                    "Okay, Got It"
            )
        }

        /**
         * Only this preset inserts a runtime value. The amount is formatted by PriceFormatUtils
         * and wrapped in bold tags, which show as bold because the sheet parses the subtitle as
         * HTML.
         */
        fun errorProcessingPayment(amount: Float): BottomSheetInfo {
            return BottomSheetInfo(
                    "Error processing payment",
                    "There was an error processing the <b>${PriceFormatUtils.getPriceWithCurrency(amount)}</b> payment. Please review your payment method and try again.",
                    "Review Payment"
            )
        }
    }

}
