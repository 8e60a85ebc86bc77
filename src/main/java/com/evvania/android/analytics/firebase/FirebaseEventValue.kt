/*
 * Builds event value strings; LoyaltyCoupon("x") returns "loyalty_x".
 */
package com.evvania.android.analytics.firebase

class FirebaseEventValue {

    companion object {
        fun LoyaltyCoupon(type: String): String {
            return "loyalty_$type"
        }
    }
}
