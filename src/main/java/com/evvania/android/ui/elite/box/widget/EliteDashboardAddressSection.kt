/*
 * Decides whether the dashboard shows the delivery address and supplies that address as a data
 * resource for the widget.
 */
package com.evvania.android.ui.elite.box.widget

import com.evvania.android.data.DataResource
import com.evvania.android.data.checkout.Address
import com.evvania.android.data.elite.dashboard.EliteDashboard

class EliteDashboardAddressSection(
    private val eliteDashboard: EliteDashboard,
    private val address: Address?
) {
    fun display(): Boolean {
        return !eliteDashboard.hasErrors() &&
                !eliteDashboard.membershipPausedIndefinitely() &&
                (eliteDashboard.boxScheduled() || eliteDashboard.boxKeepReturnCompleted())
    }

    /**
     * A null address is reported as still loading, not as missing.
     */
    fun address(): DataResource<Address> {
        return address?.let { DataResource.withData(it) }
            ?: DataResource.loading()
    }
}
