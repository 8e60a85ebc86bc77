/*
 * Builds the confirmation summary: a thumbnail and Kept or Return status for each item, and a
 * return-deadline label shown when any item is not kept.
 */
package com.evvania.android.data.elite.order

import com.evvania.android.ui.elite.box.data.EliteBoxItem
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.ImageUtils
import java.util.Calendar

class EliteOrderConfirmationSummary(
    private val items: List<EliteOrderReviewItem>,
    private val itemsKeptIds: List<String>
) {
    private val returnWindowInDays = 30

    fun items(): List<EliteBoxItem> {
        return items.map { item ->
            val thumbnail = ImageUtils.getThumbnailImageUrl(item.productId)
            // Status is matched on orderItemId, while the thumbnail is looked up by productId.
            val status = if (itemsKeptIds.contains(item.orderItemId)) "Kept" else "Return"
            EliteBoxItem(thumbnail, status)
        }
    }

    fun displayReturnDateLabel(): Boolean { return itemsKeptIds.size < items.size }

    fun returnDateLabel(): String {
        val calendar = Calendar.getInstance()
        // The deadline is 30 days after now on the device clock, so a run on the 5th of a 31-day
        // month yields the 4th of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, returnWindowInDays)
        return "Send back your items by <b>" + AMTimeUtils.getEstimatedDeliveryDateFormatter().format(calendar.time) + "th</b>"
    }
}
