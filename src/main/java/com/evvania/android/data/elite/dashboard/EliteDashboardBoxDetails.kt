/*
 * Holds the current box's order, dates, status, tracking, return data and an optional delivery
 * estimation as Gson fills them from JSON. Private nullable fields are exposed through accessors
 * with empty-string or zero fallbacks, and EliteDashboard reads the public fields directly with
 * its own fallbacks.
 */
package com.evvania.android.data.elite.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so there is no no-argument constructor and Gson normally
 * creates instances without running it. Defaults such as 0 or emptyList() are then skipped, and
 * absent fields stay null, false or 0, which is why callers add their own fallbacks.
 */
class EliteDashboardBoxDetails(
    @SerializedName("order_id")
    private val orderId: String? = null,
    @SerializedName("eligible_for_keep_return")
    private val eligibleForKeepReturn: Boolean,
    @SerializedName("extended_days")
    private val extendedDays: Int? = 0,
    @SerializedName("can_be_marked_as_delivered")
    val canBeMarkedAsDelivered: Boolean,
    @SerializedName("placed_at")
    private val placedAt: String? = null,
    @SerializedName("shipped_at")
    private val shippedAt: String? = null,
    @SerializedName("delivered_at")
    private val deliveredAt: String? = null,
    @SerializedName("box_month")
    private val boxMonth: Int? = 0,
    @SerializedName("box_year")
    private val boxYear: Int? = 0,
    val status: String? = null,
    @SerializedName("tracking_url")
    private val trackingUrl: String? = null,
    @SerializedName("box_number")
    val boxNumber: Int? = 0,
    @SerializedName("products_to_return")
    val productsToReturn: List<String>? = emptyList(),
    @SerializedName("keep_return_done_at")
    val keepReturnDoneAt: String? = null,
    @SerializedName("return_until_at")
    val returnUntilAt: String? = null,
    private val estimation: EliteBoxEstimation? = null
) {
    fun orderId(): String = orderId ?: ""

    fun trackingUrl(): String = trackingUrl ?: ""

    fun eligibleForKeepReturn(): Boolean = eligibleForKeepReturn

    fun extendedDays(): Int = extendedDays ?: 0

    fun placedAtDate(): String = placedAt ?: ""

    fun shippedAtDate(): String = shippedAt ?: ""

    fun deliveredAtDate(): String = deliveredAt ?: ""

    fun returnUntilDate(): String = returnUntilAt ?: ""

    /**
     * This is the current box's estimate, separate from the dashboard's nextBox; EliteDashboard
     * chooses between the two by status.
     */
    fun deliveryStartDate() = estimation?.deliveryStartDate() ?: ""

    fun deliveryEndDate() = estimation?.deliveryEndDate() ?: ""
}
