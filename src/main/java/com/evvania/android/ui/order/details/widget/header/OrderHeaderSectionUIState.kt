/*
 * Immutable display data for one labeled row of the order header.
 */
package com.evvania.android.ui.order.details.widget.header

data class OrderHeaderSectionUIState(
    val title: String,
    val info: String,
    val hasError: Boolean = false,
    val trailingIcon: Int? = null
)
