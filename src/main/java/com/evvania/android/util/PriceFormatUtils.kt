/*
 * Converts between integer cents and float dollars and formats amounts as US-dollar strings.
 */
package com.evvania.android.util

import java.text.DecimalFormat
import java.util.Locale

object PriceFormatUtils {

    @JvmStatic fun getPriceWithCurrency(price: Float): String {
        // Math.abs drops the sign, so -3.5f gives "$3.50". Locale.US keeps the dot as the decimal
        // separator.
        return java.lang.String.format(Locale.US, "$%.2f", Math.abs(price))
    }

    @JvmStatic fun getPriceWithCurrency(price: Int): String {
        return java.lang.String.format(Locale.US, "$%.2f", Math.abs(getPriceInDollars(price)))
    }

    /**
     * Whole dollars only, rounded half up: 50f gives "$50" and 12.5f gives "$13".
     */
    @JvmStatic fun getPriceWithCurrencyAndWithoutDecimals(price: Float): String {
        // Unlike getPriceWithCurrency, this keeps the sign, so -5f gives "$-5".
        return java.lang.String.format(Locale.US, "$%.0f", price)
    }

    fun withCurrencyRounded(price: Float): String {
        // DecimalFormat drops trailing zeros and uses the default locale, so 12.5f gives "$12.5"
        // and 3f gives "$3".
        return "$" + DecimalFormat("##.##").format(price.toDouble())
    }

    fun withCurrencyRounded(price: Int): String {
        return "$" + DecimalFormat("##.##").format(getPriceInDollars(price).toDouble())
    }

    @JvmStatic fun getPriceInCents(price: Float): Int {
        // Rounds to the nearest cent. For example, 2.5 gives 250.
        return Math.round(100 * price)
    }

    @JvmStatic fun getPriceInDollars(price: Int): Float {
        // For example, 1999 gives 19.99f, within float precision.
        return price / 100f
    }
}
