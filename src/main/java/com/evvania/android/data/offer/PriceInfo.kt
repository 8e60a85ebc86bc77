/*
 * Holds a price label with two display flags; each companion factory sets exactly one flag to true
 * and leaves the other false.
 */
package com.evvania.android.data.offer

data class PriceInfo(
    val label: String,
    val strikeThrough: Boolean = false,
    val highlight: Boolean = false
) {
    companion object {
        fun strikeThrough(label: String) = PriceInfo(label = label, strikeThrough = true)
        fun highlight(label: String) = PriceInfo(label = label, highlight = true)
    }
}
