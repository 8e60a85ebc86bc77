/*
 * Shows the resume-membership prompt only while the membership is paused indefinitely.
 */
package com.evvania.android.ui.elite.box.widget

import com.evvania.android.data.elite.dashboard.EliteDashboard

class EliteDashboardResumeMembershipSection(private val eliteDashboard: EliteDashboard) {

    fun display(): Boolean = eliteDashboard.membershipPausedIndefinitely()
}
