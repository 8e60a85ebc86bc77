/*
 * Wraps a box estimate whose nullable placement, shipment and delivery values are read back as
 * strings, empty when absent.
 */
package com.evvania.android.data.elite.dashboard

data class EliteBoxEstimation(
    private val placement: String? = null,
    private val shipment: String? = null,
    private val delivery: EliteEstimatedDelivery? = null
) {
    fun placement(): String = placement ?: ""

    fun shipment(): String = shipment ?: ""

    fun deliveryStartDate(): String = delivery?.startDate() ?: ""

    fun deliveryEndDate(): String = delivery?.endDate() ?: ""
}
