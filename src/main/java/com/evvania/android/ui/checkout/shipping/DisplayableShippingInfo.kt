/*
 * Bundles the shipping choices shown at checkout with an optional priority care service.
 */
package com.evvania.android.ui.checkout.shipping

import com.evvania.android.data.cart.PriorityCare
import com.evvania.android.data.checkout.ShippingMethod

data class DisplayableShippingInfo(val defaultShippingMethod: ShippingMethod?,
                                   val shippingMethods: List<ShippingMethod>,
                                   val priorityCare: PriorityCare?) {
    /**
     * True exactly when a priorityCare value is present.
     */
    val priorityCareServiceIsActive get() = priorityCare != null
}
