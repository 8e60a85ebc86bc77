/*
 * Defines a titled list of perks and two factory methods that return hard-coded lists. One has six
 * perks, each with a description and an illustration drawable. The other has four perks given only
 * a title. Each call builds new instances, and nothing is cached or shared between calls.
 */
package com.evvania.android.ui.account.membership.manage.data

import androidx.annotation.DrawableRes
import com.evvania.android.R

data class ManageMembershipPerksSection(val title: String, val perks: List<Perk>) {

    /**
     * One perk row. Because description and iconRes have defaults, a perk can be made from a title
     * alone, as elite() does.
     */
    data class Perk(
        val title: String,
        val description: String = "",
        @DrawableRes val iconRes: Int = 0
    )

    companion object {
        /**
         * Returns six perks, each with a title, description and drawable. They appear in the order
         * listed here.
         */
        fun vipChallenger(): ManageMembershipPerksSection {
            return ManageMembershipPerksSection(
                title = "Your VIP Perks",
                perks = listOf(
                    Perk(
                        title = "Free Shipping",
                        description = "Standard U.S. shipping on us",
                        iconRes = R.drawable.il_gift_box
                    ),
                    Perk(
                        title = "Free Exchanges",
                        description = "Guaranteed fit, hassle-free swaps",
                        iconRes = R.drawable.il_bra_with_hearts
                    ),
                    Perk(
                        title = "6th Set Free",
                        description = "Buy 5, get the 6th one on us",
                        iconRes = R.drawable.il_set_with_hearts
                    ),
                    Perk(
                        title = "$10 OFF",
                        description = "Applied before any other offer",
                        iconRes = R.drawable.il_tag_with_heart
                    ),
                    Perk(
                        title = "Exclusive Monthly Drop",
                        description = "In your own personalized showroom",
                        iconRes = R.drawable.il_sparkle
                    ),
                    Perk(
                        title = "Member-Only",
                        description = "Special sales & limited collections",
                        iconRes = R.drawable.il_purse
                    )
                )
            )
        }

        /**
         * These perks pass only the title by position, so description and iconRes keep their
         * defaults. "$10" stays literal text because a Kotlin string template needs a name or
         * brace right after the dollar sign.
         */
        fun elite(): ManageMembershipPerksSection {
            return ManageMembershipPerksSection(
                title = "Your Elite Membership includes",
                perks = listOf(
                    Perk("Stylist picks delivered in monthly"),
                    Perk("7 days to try on at home"),
                    Perk("$10 off any set, any time!"),
                    Perk("Easy returns and pay only for what you keep")
                )
            )
        }
    }
}
