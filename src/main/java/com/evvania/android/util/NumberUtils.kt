/*
 * Reports whether a string parses as a base-10 Int, so decimals and out-of-range numbers give
 * false.
 */
package com.evvania.android.util

object NumberUtils {
    @JvmStatic
    fun isNumber(stringValue: String): Boolean {
        return try {
            Integer.parseInt(stringValue)
            true
        } catch (nfe: NumberFormatException) {
            false
        }
    }
}
