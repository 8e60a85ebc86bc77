/*
 * Callbacks for cart actions: choosing an option, applying or removing a coupon, sending feedback
 * and opening the VIP FAQ.
 */
package com.evvania.android.interfaces

interface CartInterface {
    fun onCartOptionSelected(skuId: String)
    fun onCouponCodeApplied(code: String)
    fun onCouponCodeRemoved(code: String)
    fun onSendFeedbackClicked()
    fun onVipFaqClicked()
}
