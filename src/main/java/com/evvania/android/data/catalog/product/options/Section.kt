/*
 * Pairs a heading label with the selectable entries listed under it.
 */
package com.evvania.android.data.catalog.product.options

data class Section(val label: String, var items: List<ItemValue>)
