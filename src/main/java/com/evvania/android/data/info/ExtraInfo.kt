/*
 * Supplies ready-made prompt copy (a heading, a body and a button label) for delivery
 * confirmation, skipping a month, payment errors, removing a card or address, extending a try-on,
 * and explaining the loyalty program. Every factory in the companion builds a fresh ExtraInfo.
 * Most take no arguments, and the rest splice in a charge amount, a formatted total, a renewal
 * date or coupon fields. loyaltyCoupon is the public entry for coupons and routes to one of two
 * private builders. The companion holds no fields, so the factories can be called in any order.
 */
package com.evvania.android.data.info

import com.evvania.android.data.loyalty.LoyaltyCoupon
import com.evvania.android.util.PriceFormatUtils

/**
 * Immutable value holding a prompt's heading, body text and button label; ctaLabel falls back to
 * "Okay, Got It" whenever a factory leaves it out, as alreadySkippedTheMonth,
 * skipTheMonthUnavailable and the loyalty factories do.
 */
data class ExtraInfo(
        val title: String,
        val description: String,
        val ctaLabel: String = "Okay, Got It") {
    companion object {
        fun confirmBoxDelivery() = ExtraInfo(
                title = "Confirm Delivery?",
                description = "Your 7-day try-on window will be automatically started and can't be closed.",
                ctaLabel = "Confirm delivery"
        )

        @JvmStatic
        fun skipTheMonth(chargeAmount: String) = ExtraInfo(
                title = "Want to skip the month?",
                description = "No problem! You can browse anytime while enjoying your VIP perks, and you will not be charged a $$chargeAmount store credit for the month.",
                ctaLabel = "Skip The Month"
        )

        /**
         * Uses the same dollar-sign interpolation as skipTheMonth; this body breaks lines with
         * "\n" rather than the <br/> tags used by the other bodies.
         */
        fun alreadySkippedTheMonth(chargeAmount: String) =  ExtraInfo(
            title = "You're all set!",
            description = "Looks like you've either already skipped this month or completed a purchase.\nThis means you won't be charged the $$chargeAmount store credit for the month."
        )

        fun skipTheMonthUnavailable() = ExtraInfo(
            title = "Looking to skip the month?",
            description = "Come back between the 1st and the 6th of each month if you'd like to skip your monthly store credit."
        )

        /**
         * The float is formatted by PriceFormatUtils.getPriceWithCurrency and wrapped in <b> tags,
         * so this body carries HTML markup rather than plain text.
         */
        fun errorProcessingPayment(totalAmount: Float) = ExtraInfo(
                title = "Error processing payment",
                description = "There was an error processing the <b>${PriceFormatUtils.getPriceWithCurrency(totalAmount)}</b> payment. Please review your payment method and try again.",
                ctaLabel = "Review Payment"
        )

        fun deletePaymentMethod() = ExtraInfo(
            title = "Delete Credit Card",
            description = "You are about to remove this card from your account. Are you sure you would like to continue?",
            ctaLabel = "Yes, Remove card"
        )

        fun eliteExtendTryOnWindow() = ExtraInfo(
            title = "Need more time?",
            description = "Your convenience comes first: you can now extend your Home Try-On by 3 days.",
            ctaLabel = "Extend by 3 days"
        )

        /**
         * The <br/> in the body is an HTML line break, like the tags in the loyalty texts below.
         */
        fun deleteAddress() = ExtraInfo(
            title = "Delete Address",
            description = "You are about to delete this address.<br/>Are you sure you would like to continue?",
            ctaLabel = "Yes, Delete address"
        )

        /**
         * "$1" stays literal text because Kotlin only interpolates a $ followed by an identifier
         * or a brace; the tier rates and the terms link are fixed strings with no parameters.
         */
        fun loyaltyPendingPoints() = ExtraInfo(
            title = "Pending Loyalty Points",
            description = "As part of the Friends to Lovers Rewards Program, you earn Loyalty Points for each dollar you spend at Lacewood." +
                    "<br/><br/><b>Friend: 5 Points per $1</b>" +
                    "<br/><b>Admirer: 7 Points per $1</b>" +
                    "<br/><b>Crush: 10 Points per $1</b>" +
                    "<br/><b>Lover: 12 Points per $1</b>" +
                    "<br/><br/>Loyalty Points will appear in your Loyalty Dashboard once your order is shipped.<br/><br/>Exclusions apply.<br/><a href='https://www.shop.example/rewards-program-terms-conditions'>Terms & Conditions</a> apply."
        )

        fun loyaltyExpiringPoints() = ExtraInfo(
            title = "Expiring Loyalty Points",
            description = "As part of the Friends to Lovers Rewards Program, you earn Loyalty Points with every purchase you make. (Lacewood Gift Cards do not count towards and cannot be used in combination with Loyalty Points.)" +
                    "<br/><br/><b>Friend: 5 Points per $1</b>" +
                    "<br/><b>Admirer: 7 Points per $1</b>" +
                    "<br/><b>Crush: 10 Points per $1</b>" +
                    "<br/><b>Lover: 12 Points per $1</b>" +
                    "<br/><br/>Loyalty Points expire exactly 1 year after they are earned.<br/><br/>Exclusions apply.<br/><a href='https://www.shop.example/rewards-program-terms-conditions'>Terms & Conditions</a> apply."
        )

        /**
         * tierRenewalDate is inserted verbatim, so the caller must pass it already formatted for
         * display.
         */
        fun loyaltyTierRenewal(tierRenewalDate: String) = ExtraInfo(
            title = "Loyalty Tier Renewal",
            description = "Your Loyalty Tier status will renew on $tierRenewalDate. To maintain your current Loyalty Tier, be sure to meet your spend threshold! (Otherwise, you will move to a lower Loyalty Tier.)<br/><br/>Exclusions apply.<br/><a href='https://www.shop.example/rewards-program-terms-conditions'>Terms & Conditions</a> apply."
        )

        fun loyaltyEarningPoints() = ExtraInfo(
            title = "Earning Loyalty Points",
            description = "As part of the <b><a href='https://www.shop.example/shop-rewards'>Friends to Lovers Rewards Program</a></b>, you earn Loyalty Points with every purchase you make. " +
                    "<br/><br/><b>Friend: 5 Points per $1</b>" +
                    "<br/><b>Admirer: 7 Points per $1</b>" +
                    "<br/><b>Crush: 10 Points per $1</b>" +
                    "<br/><b>Lover: 12 Points per $1</b>" +
                    "<br/><br/>Once you earn 2,000 Loyalty Points, a $10 Loyalty Reward will be available for you at checkout." +
                    "<br/><br/>Loyalty Points will appear in your <b><a href='https://www.shop.example/customer/rewards'>Loyalty Dashboard</a></b> once your order is shipped, around 2\u20134 days after placing your order. Loyalty Points expire exactly 12 months after they are earned.<br/><br/><a href='https://www.shop.example/rewards-program-terms-conditions'>Terms & Conditions</a> apply."
        )

        /**
         * Picks the body by coupon.type: only the exact, case-sensitive string "birthday" selects
         * the birthday text, and any other value, including an unrecognised type, falls through to
         * the reward text.
         */
        fun loyaltyCoupon(coupon: LoyaltyCoupon): ExtraInfo {
            return when (coupon.type) {
                "birthday" -> loyaltyCouponBirthday(coupon)
                else -> loyaltyCouponReward(coupon)
            }
        }

        /**
         * Both coupon builders use the coupon's label as the title and render its amount through
         * PriceFormatUtils.withCurrencyRounded; they differ only in the stated expiry, three
         * months here versus 90 days for birthday coupons.
         */
        private fun loyaltyCouponReward(coupon: LoyaltyCoupon) = ExtraInfo(
                title = coupon.label,
                description = "This coupon has a ${PriceFormatUtils.withCurrencyRounded(coupon.amount)} value and will be available for you to apply to your purchase at checkout. Loyalty Rewards are generated when you reach 2,000 Loyalty Points and expire exactly 3 months after they're earned." +
                        "<br/><br/>Exclusions apply.<br/><a href='https://www.shop.example/rewards-program-terms-conditions'>Terms & Conditions</a> apply."
        )

        private fun loyaltyCouponBirthday(coupon: LoyaltyCoupon) = ExtraInfo(
            title = coupon.label,
            description = "This coupon has a ${PriceFormatUtils.withCurrencyRounded(coupon.amount)} value and will be available for you to apply to your purchase at checkout. Loyalty Rewards are generated when you reach 2,000 Loyalty Points and expire exactly 90 days after they're earned." +
                    "<br/><br/>Exclusions apply.<br/><a href='https://www.shop.example/rewards-program-terms-conditions'>Terms & Conditions</a> apply."
        )

        /**
         * Each tier line strikes through the base rate with <s> and shows twice that number, so
         * Friend 5 becomes 10 and Lover 12 becomes 24; these figures are typed out and must be
         * kept in step by hand with the rates in the other loyalty texts.
         */
        fun loyaltyDoublePoints() = ExtraInfo(
                title = "Double Point Days",
                description = "As part of the Friends to Lovers Rewards Program, you get \"Double Point Days,\" where you earn double the points per dollar than you usually do!" +
                        "<br/><br/><b>Friend:</b> <s>5 Points</s> 10 Points per $1<br/><b>Admirer:</b> <s>7 Points</s> 14 Points per $1<br/><b>Crush:</b> <s>10 Points</s> 20 Points per $1<br/><b>Lover:</b> <s>12 Points</s> 24 Points per $1" +
                        "<br/><br/>Shop today and earn double the Loyalty Points for each dollar you spend on eligible products!<br/><br/><a href='https://www.shop.example/rewards-program-terms-conditions'>Terms & Conditions</a> apply."
        )
    }
}
