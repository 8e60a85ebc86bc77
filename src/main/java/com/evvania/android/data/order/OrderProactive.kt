/*
 * Holds an order-tracking record that Gson fills from JSON and that Android can pass as a
 * Parcelable. Nullable backing fields are read through getters that swap nulls for empty values.
 * The status line and the extra info are derived from the status code and the description. The
 * companion builds sample records from named JSON paths through StringUtils.fromJson, with a
 * string key for each.
 */
package com.evvania.android.data.order

import android.os.Parcelable
import com.evvania.android.util.StringUtils
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderProactive(
    @SerializedName("id")
    private val _id: String?,

    @SerializedName("product_ids")
    private val _productIds: List<String>?,

    @SerializedName("quantity")
    private val _quantity: Int?,

    @SerializedName("total")
    private val _total: Float?,

    @SerializedName("status")
    private val _status: OrderStatus?,

    @SerializedName("short_description")
    private val _shortDescription: String?,

    @SerializedName("description")
    private val _description: String?
) : Parcelable {

    /**
     * Missing JSON fields come back as "", an empty list, 0 or 0f, so callers need no null checks.
     * Only status stays nullable.
     */
    val id
        get() = _id ?: ""

    val productIds
        get() = _productIds ?: emptyList<String>()

    val quantity
        get() = _quantity ?: 0

    val total
        get() = _total ?: 0f

    val status
        get() = _status

    val shortDescription
        get() = _shortDescription ?: ""

    val description
        get() = _description ?: ""

    /**
     * A null or unsupported status yields false. That sends orderStatusInfo to description parsing
     * and makes additionalInfo empty.
     */
    val isSupported: Boolean
        get() = status?.isSupported() ?: false

    val estimatedDeliveryLabel: String
        get() {
            // Returns the first phrase found in the description, checked in list order, or "" when
            // none occurs. Example: "Was expected: Monday" gives "Was expected".
            return listOf(
                "Estimated delivery",
                "Was expected",
                "Delivered"
            ).firstOrNull { description.contains(it)} ?: ""
        }

    val orderStatusInfo: String
        get() {
            if (isSupported) {
                // Both codes return the short description. Any other supported code falls through
                // to the same label parsing used for unsupported statuses.
                if (status?.code == 400) {
                    return shortDescription
                } else if (status?.code == 401) {
                    return shortDescription
                }
            }
            // Takes the text that follows the delivery label in the description
            return if (estimatedDeliveryLabel.isNotEmpty()) {
                // Colons are removed, then the text is split on the label (used as a regex) and
                // index 1 is kept. Example: "Estimated delivery: Friday" becomes "Friday". With no
                // text after the label, the full description is used instead.
                description
                    .replace(":", "")
                    .split(estimatedDeliveryLabel.toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray().getOrElse(1) { description }
                    .trim { it <= ' ' }
            } else {
                // With no known label, the description is returned unchanged, colons included.
                description
            }
        }

    val additionalInfo: String
        get() {
            return if (isSupported) {
                // The full description becomes extra info only in the two cases where
                // orderStatusInfo shows the short description instead, so the two texts do not
                // repeat.
                if (status?.code == 400
                    || status?.code == 401) {
                        description.ifEmpty { "" }
                    } else {
                        ""
                    }
            } else {
                ""
            }
        }

    /**
     * Each factory reads one fixed JSON path and builds a new record on every call.
     */
    companion object {
        fun canceled(): OrderProactive {
            return StringUtils.fromJson("order/proactive/canceled.json", OrderProactive::class.java)
        }

        fun processing(): OrderProactive {
            return StringUtils.fromJson("order/proactive/processing.json", OrderProactive::class.java)
        }

        fun delayedProcessing(): OrderProactive {
            return StringUtils.fromJson("order/proactive/delayed_processing.json", OrderProactive::class.java)
        }

        fun shipped(): OrderProactive {
            return StringUtils.fromJson("order/proactive/shipped.json", OrderProactive::class.java)
        }

        fun inTransit(): OrderProactive {
            return StringUtils.fromJson("order/proactive/in_transit.json", OrderProactive::class.java)
        }

        fun delayedInTransit(): OrderProactive {
            return StringUtils.fromJson("order/proactive/delayed_in_transit.json", OrderProactive::class.java)
        }

        fun delivered(): OrderProactive {
            return StringUtils.fromJson("order/proactive/delivered.json", OrderProactive::class.java)
        }

        fun packageLost(): OrderProactive {
            return StringUtils.fromJson("order/proactive/package_lost.json", OrderProactive::class.java)
        }

        fun returnToSender(): OrderProactive {
            return StringUtils.fromJson("order/proactive/return_to_sender.json", OrderProactive::class.java)
        }

        /**
         * Each key equals the file-name stem of the matching factory's JSON path, for example
         * "canceled" for canceled.json.
         */
        const val DEBUG_ORDER_PROACTIVE_CANCELED = "canceled"
        const val DEBUG_ORDER_PROACTIVE_PROCESSING = "processing"
        const val DEBUG_ORDER_PROACTIVE_DELAYED_PROCESSING = "delayed_processing"
        const val DEBUG_ORDER_PROACTIVE_SHIPPED = "shipped"
        const val DEBUG_ORDER_PROACTIVE_IN_TRANSIT = "in_transit"
        const val DEBUG_ORDER_PROACTIVE_DELAYED_IN_TRANSIT = "delayed_in_transit"
        const val DEBUG_ORDER_PROACTIVE_DELIVERED = "delivered"
        const val DEBUG_ORDER_PROACTIVE_PACKAGE_LOST = "package_lost"
        const val DEBUG_ORDER_PROACTIVE_RETURN_TO_SENDER = "return_to_sender"
    }
}
