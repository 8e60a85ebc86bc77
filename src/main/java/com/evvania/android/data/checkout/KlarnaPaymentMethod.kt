/*
 * Splits an order total into a fixed number of equal instalments.
 */
package com.evvania.android.data.checkout

private const val NUMBER_OF_INSTALMENTS = 4

class KlarnaPaymentMethod(val numberOfInstalments: Int, val instalmentAmount: Float) {

    companion object {
        /**
         * Float division, so 100.0 gives 4 instalments of 25.0 and 10.0 gives 2.5.
         */
        fun fromOrderTotal(orderTotal: Float): KlarnaPaymentMethod =
            KlarnaPaymentMethod(
                numberOfInstalments = NUMBER_OF_INSTALMENTS,
                instalmentAmount = orderTotal / NUMBER_OF_INSTALMENTS
            )
    }
}
