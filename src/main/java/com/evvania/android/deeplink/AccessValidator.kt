package com.evvania.android.deeplink

import com.evvania.android.data.UserModel
import com.evvania.android.deeplink.AccessValidatorInterface.AccessValidatorResponse
import com.evvania.android.deeplink.AccessValidatorInterface.DeniedReason

class AccessValidator
/**
 * Initialize the AccessValidator class with a customer model.
 * @param customer the customer (null for guest)
 */(private val customer: UserModel?) {

    /**
     * Validates the access for the provided screen.
     * @param screen the screen to access after the validation
     * @param response receives the result of the validation
     */
    fun validate(screen: Screen<*>, response: AccessValidatorResponse) {
        val requiredPermissions = screen.permissions
        // A null customer is a guest and holds only "public".
        val customerPermissions = customer.getCustomerPermissions()

        val missingPermissions = requiredPermissions - customerPermissions
        when {
            missingPermissions.isEmpty() ->
                response.accessGranted()

            // Authentication is checked before membership, so a guest opening a secureMembership
            // screen (missing secure and membership) gets AUTHENTICATION_REQUIRED.
            missingPermissions.intersect(listOf("private", "secure")).isNotEmpty() ->
                response.accessDenied(DeniedReason.AUTHENTICATION_REQUIRED)

            // When the missing permissions fall in neither group, such as only loyalty, the else
            // branch denies access so a callback always runs.
            missingPermissions.intersect(listOf("membership", "membership_vip", "membership_elite")).isNotEmpty() ->
                response.accessDenied(DeniedReason.MEMBERSHIP_REQUIRED)

            else ->
                response.accessDenied(DeniedReason.MEMBERSHIP_REQUIRED)
        }
    }
}

private fun UserModel?.getCustomerPermissions(): List<String> = mutableListOf<String>().apply {
    add("public")
    if (this@getCustomerPermissions == null) {
        return this
    }

    add("private")
    // A soft-logged-in customer holds private but not secure, so secure screens still ask for
    // authentication.
    if (!isSoftLoggedIn) {
        add("secure")
    }
    if (isEnrolledInLoyaltyProgram) {
        add("loyalty")
    }

    // Example: a fully logged-in vip_active customer holds public, private, secure, membership and
    // membership_vip.
    when (membershipSegment) {
        "vip_active", "vip_cold" -> with(this) {
            add("membership")
            add("membership_vip")
        }
        "elite", "exelite" -> with(this) {
            add("membership")
            add("membership_elite")
        }
    }
}
