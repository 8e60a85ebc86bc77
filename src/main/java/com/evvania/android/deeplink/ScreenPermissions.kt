/*
 * Holds the permission lists a screen can require; AccessValidator subtracts the customer's
 * granted strings from such a list and grants access only when nothing is left.
 */
package com.evvania.android.deeplink

class ScreenPermissions {
    companion object {
        val public = listOf("public")

        val private = listOf("private")

        val secure = listOf("secure")

        val secureMembership = listOf("secure", "membership")

        private val secureVipMembership = listOf("secure", "membership", "membership_vip")

        val secureEliteMembership = listOf("secure", "membership", "membership_elite")

        val publicLoyaltyProgram = listOf("public", "loyalty")

        val secureLoyaltyProgram = listOf("secure", "loyalty")
    }
}
