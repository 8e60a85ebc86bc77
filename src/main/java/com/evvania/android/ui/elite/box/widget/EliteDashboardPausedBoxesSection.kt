/*
 * Decides whether the paused-box image appears, showing it only for payment or generic dashboard
 * errors, and supplies the image URL.
 */
package com.evvania.android.ui.elite.box.widget

import com.evvania.android.data.elite.dashboard.EliteDashboard

class EliteDashboardPausedBoxesSection(private val eliteDashboard: EliteDashboard) {

    fun display(): Boolean = eliteDashboard.errorPayment() || eliteDashboard.errorGeneric()

    fun image(): String = "https://www.storefront.example/assets/images/elite/elite-dashboard/paused-elite-box.jpg"
}
