/*
 * Holds what the account settings header shows, built from a UserModel by the with factory. with
 * fills the title, email and initial, copies the extra-info flag, then picks colours, icon and
 * buttons by membership segment; any other segment keeps the field defaults of a transparent
 * background, no membership icon and neither button.
 */
package com.evvania.android.ui.account.settings.widget

import com.evvania.android.R
import com.evvania.android.data.UserModel

class AccountSettingsHeader() {

    companion object {
        fun with(customer: UserModel, displayExtraInfoSection: Boolean = false) : AccountSettingsHeader {
            val header = AccountSettingsHeader()
            header.title = "Hi, ${customer.first_name}"
            header.email = customer.email
            // first() throws NoSuchElementException when first_name is empty.
            header.customerInitial = customer.first_name.first().toString()
            header.displayExtraInfoSection = displayExtraInfoSection

            // Example: "vip_cold" takes the VIP branch, giving the VIP logo on air_200 with the
            // store credit button, while "elite" shows the elite box history button instead.
            when (customer.membershipSegment) {
                "elite" -> {
                    header.backgroundColor = R.color.butter_100
                    header.tintColor = R.color.indigo_700
                    header.membershipIcon = R.drawable.logo_elite
                    header.displayMembershipIcon = true
                    header.displayEliteBoxHistoryButton = true
                }

                "vip_active", "vip_cold" -> {
                    header.backgroundColor = R.color.air_200
                    header.tintColor = R.color.berry_700
                    header.membershipIcon = R.drawable.logo_vip
                    header.displayMembershipIcon = true
                    header.displayStoreCreditButton = true
                }
            }

            return header
        }
    }

    /**
     * These are lateinit, so reading them before with sets them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: String
    lateinit var email: String
    lateinit var customerInitial: String
    var tintColor = R.color.berry_700
    var backgroundColor = android.R.color.transparent
    var membershipIcon = R.drawable.logo_vip
    var displayMembershipIcon: Boolean = false
    var displayExtraInfoSection: Boolean = false
    var displayStoreCreditButton: Boolean = false
    var displayEliteBoxHistoryButton: Boolean = false
}
