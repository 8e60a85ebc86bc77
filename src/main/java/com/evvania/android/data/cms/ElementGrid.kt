/*
 * Plain data holder for a grid's cols, align, order, offset and hidden values.
 */
package com.evvania.android.data.cms

data class ElementGrid(
    val cols: Int,
    val align: String,
    val order: Int,
    val offset: Int,
    val hidden: Boolean
)
