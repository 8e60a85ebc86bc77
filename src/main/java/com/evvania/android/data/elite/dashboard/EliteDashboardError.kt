/*
 * Gson model of a dashboard error result: a has_errors flag with an optional error code string.
 */
package com.evvania.android.data.elite.dashboard

import com.google.gson.annotations.SerializedName

class EliteDashboardError(
    @SerializedName("has_errors") val hasErrors: Boolean,
    val error: String? = null
) {
    /**
     * String codes for the error field.
     */
    companion object {
        const val ERROR_GENERAL = "general_error"
        const val ERROR_PAYMENT = "charge_error"
        const val ERROR_PRODUCTS = "products_error"
    }
}
