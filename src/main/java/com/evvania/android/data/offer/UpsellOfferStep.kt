/*
 * Holds one banner progress segment: its label, progress against a maximum, and active state.
 */
package com.evvania.android.data.offer

class UpsellOfferStep(
    val label: String,
    val currentProgress: Int,
    val maxProgress: Int,
    val isActive: Boolean
)
