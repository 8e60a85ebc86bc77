/*
 * Holds one selectable option entry: its label, selection and enabled state, optional icon, and
 * backing option codes.
 */
package com.evvania.android.data.catalog.product.options

import androidx.annotation.DrawableRes

data class ItemValue(
    val label: String,
    var isChecked: Boolean = false,
    var isEnabled: Boolean = true,
    @DrawableRes var iconRes: Int? = null,
    val optionCodes: List<String> = listOf(),
    val addCurrencyToLabel: Boolean = false
)
