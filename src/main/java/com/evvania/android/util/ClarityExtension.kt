/*
 * Pushes customer details and experiment assignments to Microsoft Clarity as a user id and custom
 * tags; a null user model sends nothing.
 */
package com.evvania.android.util

import com.evvania.android.data.UserModel
import com.microsoft.clarity.Clarity

class ClarityExtension {

    companion object {

        fun updateCustomerInfo(model: UserModel?) {
            model?.let {
                Clarity.setCustomUserId(it.id)
                Clarity.setCustomTag("membership", it.membershipSegment)
                Clarity.setCustomTag("loyalty", it.loyaltyTierSegment)
            }
        }

        fun updateCustomerInfo(experimentValues: Map<String, String>) {
            // Each entry becomes its own tag, with its key prefixed by experiment-.
            experimentValues.forEach { entry ->
                Clarity.setCustomTag("experiment-${entry.key}", entry.value)
            }
        }
    }

}
