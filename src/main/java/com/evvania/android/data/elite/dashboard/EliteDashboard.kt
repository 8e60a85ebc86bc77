/*
 * Models a dashboard response that Gson fills from JSON into four nested parts plus an error
 * block, and flattens them into accessors that fall back to an empty string, zero or false when a
 * part is missing. The box status drives most answers: it selects where the delivery estimate
 * comes from, gates the delay checks and defaults to scheduled when no box details exist. Delay
 * checks combine that status with business-day arithmetic from AMTimeUtils against a date the
 * caller passes in. The companion builds fixed instances, one per dashboard state, by parsing
 * named JSON files through StringUtils.fromJson.
 */
package com.evvania.android.data.elite.dashboard

import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.StringUtils
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Business days allowed between placement and shipment before boxProcessingDelayed reports a
 * delay.
 */
const val PROCESSING_DELAY_IN_DAYS = 4
/**
 * Business days allowed between shipment and delivery before boxShippedDelayed reports a delay.
 */
const val SHIPPING_DELAY_IN_DAYS = 7

class EliteDashboard {
    @SerializedName("box_details")
    private var boxDetails: EliteDashboardBoxDetails? = null

    @SerializedName("next_box")
    private var nextBox: EliteBoxEstimation? = null

    @SerializedName("skip_details")
    private var skipDetails: EliteSkipDetails? = null

    /**
     * With no SerializedName, this field and errors are matched by the Gson instance's field
     * naming policy.
     */
    private var membership: EliteMembership? = null

    private var errors: EliteDashboardError? = null

    /**
     * Scheduled and completed boxes take the estimate from nextBox, while new, shipped or
     * delivered boxes read the current box's own estimation. With no boxDetails the status
     * defaults to scheduled, so nextBox is used.
     */
    fun estimatedDeliveryStartDate(): String {
        val status = boxStatus()
        return if (status == STATUS_SCHEDULED || status == STATUS_COMPLETED) {
            nextBox?.deliveryStartDate() ?: ""
        } else {
            boxDetails?.deliveryStartDate() ?: ""
        }
    }

    /**
     * Uses the same status-based choice of source as estimatedDeliveryStartDate.
     */
    fun estimatedDeliveryEndDate(): String {
        val status = boxStatus()
        return if (status == STATUS_SCHEDULED || status == STATUS_COMPLETED) {
            nextBox?.deliveryEndDate() ?: ""
        } else {
            boxDetails?.deliveryEndDate() ?: ""
        }
    }

    fun canSkipTheBoxFromAccount(): Boolean {
        return skipDetails?.canSkipFromDashboard() ?: false
    }

    fun canSkipTheBoxFromUnsubscriptionFunnel(): Boolean {
        return skipDetails?.canSkipFromUnsubscriptionFunnel() ?: false
    }

    /**
     * Example: box 2 gives 3, while box 5 or any higher number gives 6. Missing boxDetails counts
     * as box 0, so the result is 1.
     */
    fun nextBoxNumber(): Int = (boxNumber() + 1).coerceAtMost(6)

    /**
     * Also true when nextBox itself is null, because all three accessors then return empty
     * strings.
     */
    fun nextBoxInfoUnavailable(): Boolean {
        return nextBoxPlacement().isEmpty() ||
                nextBoxShipment().isEmpty() ||
                nextBoxDelivery().isEmpty()
    }

    fun nextBoxPlacement(): String = nextBox?.placement() ?: ""

    fun nextBoxShipment(): String = nextBox?.shipment() ?: ""

    /**
     * Reads the end of the delivery window, not its start.
     */
    fun nextBoxDelivery(): String = nextBox?.deliveryEndDate() ?: ""

    fun boxTrackingUrl(): String = boxDetails?.trackingUrl() ?: ""

    fun boxScheduled(): Boolean = boxStatus() == STATUS_SCHEDULED

    fun boxProcessing(): Boolean = boxStatus() == STATUS_PROCESSING

    /**
     * Only a box in status "new" can be delayed here. The window runs from placed_at, and a
     * recorded shipped_at date ends the check, so any shipped box returns false.
     */
    fun boxProcessingDelayed(currentDate: Date): Boolean {
        return boxProcessing() && boxIsDelayed(
            currentDate = currentDate,
            startDate = boxPlacedAtDate(),
            businessDays = PROCESSING_DELAY_IN_DAYS,
            endDate = boxShippedAtDate()
        )
    }

    fun boxShipped(): Boolean = boxStatus() == STATUS_SHIPPED

    /**
     * Only a box in status "shipped" qualifies. The window runs from shipped_at and is closed once
     * delivered_at is present.
     */
    fun boxShippedDelayed(currentDate: Date): Boolean {
        return boxShipped() && boxIsDelayed(
            currentDate = currentDate,
            startDate = boxShippedAtDate(),
            businessDays = SHIPPING_DELAY_IN_DAYS,
            endDate = boxDeliveredAtDate()
        )
    }

    fun boxCanBeMarkedAsDelivered(): Boolean = boxDetails?.canBeMarkedAsDelivered ?: false

    /**
     * Reads the keep/return eligibility flag, not STATUS_DELIVERED, so the flag and the status can
     * disagree.
     */
    fun boxDelivered(): Boolean = boxDetails?.eligibleForKeepReturn() ?: false

    fun tryOnExtendedDays(): Int = boxDetails?.extendedDays() ?: 0

    fun boxDeliveredAtDate(): String = boxDetails?.deliveredAtDate() ?: ""

    fun boxPlacedAtDate(): String = boxDetails?.placedAtDate() ?: ""

    fun boxShippedAtDate(): String = boxDetails?.shippedAtDate() ?: ""

    fun returnUntilDate(): String = boxDetails?.returnUntilDate() ?: ""

    fun boxKeepReturnCompleted(): Boolean = boxStatus() == STATUS_COMPLETED

    fun boxOrderId(): String = boxDetails?.orderId() ?: ""

    fun boxAlreadySkipped(): Boolean = skipDetails?.alreadySkipped() ?: false

    fun boxSkipMonth(): Int = skipDetails?.skipMonth() ?: 0

    fun boxSkipYear(): Int = skipDetails?.skipYear() ?: 0

    fun boxSkippedMonth(): Int = skipDetails?.skippedMonth() ?: 0

    fun boxSkippedYear(): Int = skipDetails?.skippedYear() ?: 0

    fun boxSkippedAtDate(): String = skipDetails?.skippedAtDate() ?: ""

    /**
     * A null boxDetails or a null status both read as scheduled, so a dashboard without box data
     * behaves like a scheduled one.
     */
    private fun boxStatus(): String = boxDetails?.status ?: STATUS_SCHEDULED

    private fun boxNumber(): Int = boxDetails?.boxNumber ?: 0

    fun productsToReturn(): List<String> = boxDetails?.productsToReturn ?: emptyList()

    fun numberOfProductsToReturn(): Int = productsToReturn().size

    fun keepReturnDoneAtDate(): String = boxDetails?.keepReturnDoneAt ?: ""

    /**
     * The type is compared only when hasErrors is true, so a type sent without the flag is
     * ignored.
     */
    fun errorPayment(): Boolean = hasErrors() && "charge_error" == errorType()

    fun errorProducts(): Boolean = hasErrors() && "products_error" == errorType()

    /**
     * Covers every flagged error whose type is neither of the two known ones, including an empty
     * type.
     */
    fun errorGeneric(): Boolean = hasErrors() && !errorPayment() && !errorProducts()

    /**
     * Star products load when there are no errors or only a products error; payment and generic
     * errors block them.
     */
    fun canLoadStarProducts() = errorProducts() || !hasErrors()

    fun membershipPausedIndefinitely(): Boolean = membership?.pausedIndefinitely() ?: false

    // Delayed when the end date is still missing after the start date plus the given business days.
    private fun boxIsDelayed(currentDate: Date, startDate: String, businessDays: Int, endDate: String): Boolean {
        // The deadline is the start date moved forward by the given number of business days. An
        // empty start string is passed to AMTimeUtils.getDate unchanged.
        val minimumDate = AMTimeUtils.addBusinessDays(businessDays, AMTimeUtils.getDate(startDate))
        // Uses strictly after, so a current date equal to the deadline is not yet delayed, and a
        // non-empty end date always means not delayed.
        return endDate.isEmpty() && currentDate.after(minimumDate)
    }

    fun hasErrors(): Boolean = errors?.hasErrors ?: false

    fun errorType(): String = errors?.error ?: ""

    /**
     * These values are compared with the raw status string; processing is sent as "new".
     */
    companion object {
        const val STATUS_PROCESSING = "new"
        const val STATUS_SCHEDULED = "scheduled"
        const val STATUS_SHIPPED = "shipped"
        const val STATUS_DELIVERED = "delivered"
        const val STATUS_COMPLETED = "completed"
        const val DEBUG_STATUS_PROCESSING_DELAYED = "processing_delayed"
        const val DEBUG_STATUS_SHIPPED_DELAYED_IN_TRANSIT = "shipped_delayed_in_transit"
        const val DEBUG_STATUS_COMPLETED_MULTIPLE_ITEMS_RETURNED = "completed_multiple_items_returned"
        const val DEBUG_STATUS_COMPLETED_AFTER_BOX_SKIP = "completed_after_box_skip"
        const val DEBUG_STATUS_MEMBERSHIP_PAUSED_INDEFINITELY = "membership_paused_indefinitely"

        /**
         * Each factory returns the dashboard that StringUtils.fromJson parses from its named JSON
         * file, one file per state.
         */
        fun scheduled(): EliteDashboard {
            return StringUtils.fromJson(
                "elite/elite_dashboard_scheduled.json", EliteDashboard::class.java
            )
        }

        fun processing(): EliteDashboard {
            return StringUtils.fromJson(
                "elite/elite_dashboard_processing.json", EliteDashboard::class.java
            )
        }

        fun shipped(): EliteDashboard {
            return StringUtils.fromJson(
                "elite/elite_dashboard_shipped.json", EliteDashboard::class.java
            )
        }

        fun delivered(): EliteDashboard {
            return StringUtils.fromJson(
                "elite/elite_dashboard_delivered.json", EliteDashboard::class.java
            )
        }

        fun completed(): EliteDashboard {
            return StringUtils.fromJson(
                "elite/elite_dashboard_completed.json", EliteDashboard::class.java
            )
        }

        fun completedItemsReturned(): EliteDashboard {
            return StringUtils.fromJson(
                "elite/elite_dashboard_completed_multiple_items_returned.json", EliteDashboard::class.java
            )
        }

        fun completedAfterBoxSkip(): EliteDashboard {
            return StringUtils.fromJson(
                "elite/elite_dashboard_completed_after_box_skip.json", EliteDashboard::class.java
            )
        }

        /**
         * Shares its name with the instance method errorPayment(), so the fixture is reached
         * through the class, as EliteDashboard.errorPayment().
         */
        fun errorPayment(): EliteDashboard {
            return StringUtils.fromJson(
                "elite/elite_dashboard_error_charge.json", EliteDashboard::class.java
            )
        }

        fun errorProducts(): EliteDashboard {
            return StringUtils.fromJson(
                "elite/elite_dashboard_error_products.json", EliteDashboard::class.java
            )
        }

        fun errorGeneral(): EliteDashboard {
            return StringUtils.fromJson(
                "elite/elite_dashboard_error_general.json", EliteDashboard::class.java
            )
        }

        fun membershipPausedIndefinitely(): EliteDashboard {
            return StringUtils.fromJson(
                "elite/elite_dashboard_membership_paused_indefinitely.json", EliteDashboard::class.java
            )
        }
    }
}
