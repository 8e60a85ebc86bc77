package com.evvania.android.ui.elite.box.widget

import com.evvania.android.R
import com.evvania.android.data.elite.dashboard.EliteDashboard

class EliteDashboardErrorSection(private val eliteDashboard: EliteDashboard) {

    fun display(): Boolean = eliteDashboard.hasErrors()

    /**
     * The widget sends "charge_error" to the payment update and every other type to support.
     */
    fun errorType(): String = eliteDashboard.errorType()

    fun title(): String {
        return when {
            eliteDashboard.errorPayment() -> "We couldn't process the payment for your box. Please update your payment method."
            eliteDashboard.errorProducts() -> "We need a little more time to pick the right products for you."
            else -> "Something went wrong while preparing your box. Our support team can help."
        }
    }

    fun icon(): Int = if (eliteDashboard.errorPayment()) R.drawable.ic_credit_card else R.drawable.ic_warning

    /**
     * A products error needs no action from the member, so it gets no button.
     */
    fun ctaLabel(): String {
        return when {
            eliteDashboard.errorPayment() -> "Update payment"
            eliteDashboard.errorProducts() -> ""
            else -> "Contact support"
        }
    }
}
