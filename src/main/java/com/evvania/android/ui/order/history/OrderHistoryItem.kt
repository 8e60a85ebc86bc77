/*
 * Derives display text and images from an order summary. Items of type "elite_box" show the
 * delivery month, delivery date and a fixed image, while all other items show the id, status,
 * creation date and one thumbnail per item id.
 */
package com.evvania.android.ui.order.history

import com.evvania.android.data.order.OrderSummaryItem
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.ImageUtils

class OrderHistoryItem(private val item: OrderSummaryItem) {

    fun getId() = item.id

    /**
     * These two flags are copied once at construction, while the getters below are recomputed on
     * each read.
     */
    val displayEligibleForChargeLabel = item.eligibleForCharge
    val displayReorderButton = item.isRegular

    /**
     * For example, id 42 with status Shipped gives "Order #42 • Shipped".
     */
    val shortTitle: String
        get() = if (item.type == "elite_box") {
            "${item.eliteBoxDeliveryMonth} Box"
        } else {
            "Order #${item.id} \u2022 ${item.status}"
        }

    val shortSubtitle: String
        get() = if (item.type == "elite_box") {
            "Delivered ${AMTimeUtils.getFormattedOrderDate(item.eliteBoxDeliveredOnDate)}"
        } else {
            "Placed ${AMTimeUtils.getFormattedOrderDate(item.createdAt)}"
        }

    val thumbnails: List<String>
        get() = if (item.type == "elite_box") {
            listOf("https://cdn.store.example/mobile-apps/media/elite/elite_box_top.png")
        } else {
            // Produces one thumbnail URL per entry in itemAmids, in the same order.
            item.itemAmids.map(ImageUtils::getThumbnailImageUrlBasedOnAmid)
        }

    val numberOfItems get() = item.numberOfItems
}
