/*
 * Builds blocks for an error report: each factory returns either a "section" carrying markdown
 * fields or a "divider" carrying none. Field text marks labels bold with asterisks and puts the
 * value on the next line. Details come from the arguments, while appVersionSection reads the
 * customer id from CustomerManager and cartDetailsSection summarises a Cart.
 */
package com.evvania.android.data.logger

import com.evvania.android.data.cart.Cart
import com.evvania.android.managers.customer.CustomerManager

data class ErrorSection(
    val type: String,
    val fields: List<ErrorSectionField>? = null
) {
    companion object {
        fun cartCrossSellErrorSection() = ErrorSection(
            type = "section",
            fields = listOf(
                ErrorSectionField.markdown("*Cart cross-sell error*:\n*No recommendations returned*")
            )
        )

        /**
         * A null message is reported as "unknown", so the field never shows "null".
         */
        fun klarnaErrorSection(errorMessage: String?) = ErrorSection(
            type = "section",
            fields = listOf(
                ErrorSectionField.markdown("*Klarna error*:\n*${errorMessage ?: "unknown"}*")
            )
        )

        fun apiResponseDecodingErrorSection(url: String) = ErrorSection(
            type = "section",
            fields = listOf(
                ErrorSectionField.markdown("*API response decoding error*:\n*<${url}>*")
            )
        )

        fun apiResponseDecodingErrorDetailsSection(method: String, error: String) = ErrorSection(
            type = "section",
            fields = listOf(
                ErrorSectionField.markdown("*Method:*\n$method"),
                ErrorSectionField.markdown("*Error message:*\n$error")
            )
        )

        fun apiResponseErrorSection(url: String) = ErrorSection(
            type = "section",
            fields = listOf(
                ErrorSectionField.markdown("*API response error*:\n*<${url}>*")
            )
        )

        fun apiResponseErrorDetailsSection(errorCode: Int, method: String, error: String) = ErrorSection(
            type = "section",
            fields = listOf(
                ErrorSectionField.markdown("*Status code:*\n$errorCode"),
                ErrorSectionField.markdown("*Method:*\n$method"),
                ErrorSectionField.markdown("*Error message:*\n$error")
            )
        )

        /**
         * A divider carries no fields, so fields stays null rather than an empty list.
         */
        fun dividerSection() = ErrorSection(
                type = "divider"
        )

        /**
         * The ${"Customer id"} templates only insert constant text; the id is read from the
         * CustomerManager instance at call time, so each call reflects the customer held there at
         * that moment.
         */
        fun appVersionSection() = ErrorSection(
                type = "section",
                fields = listOf(
                    ErrorSectionField.markdown("*${"Customer id"}:*\n${CustomerManager.getInstance().id}"),
                    ErrorSectionField.markdown("*${"App version"}:*\n7.8.0 (700)")
                )
        )

        /**
         * The first field prints true if any item is inactive; the second keeps offer groups with
         * an id above zero and prints their ids as a list, so ids 0, 3 and 7 give "[3, 7]" and no
         * match gives "[]".
         */
        fun cartDetailsSection(cart: Cart) = ErrorSection(
                type = "section",
                fields = listOf(
                    ErrorSectionField.markdown("*Cart has inactive items:*\n${cart.items.any { !it.isActive }}"),
                    ErrorSectionField.markdown("*Cart active offers:*\n${cart.offerGroups.filter { offer -> offer.id > 0 }.map { offerGroup -> offerGroup.id }}")
                )
        )
    }
}
