/*
 * Names the places in the app as Parcelable singletons of a sealed class, so a placement fits in a
 * Bundle and a when over it can cover every case. Each name is a lowercase, hyphenated string.
 */
package com.evvania.android.data.placement

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where in the app a feed, prompt or recommendation list is shown. name goes into analytics list
 * names and screen paths.
 */
sealed class Placement(val name: String) : Parcelable {
    /**
     * The seventeen names are all distinct, so each one tells its placement apart in list names
     * and paths.
     */
    @Parcelize object Account : Placement("account")
    @Parcelize object Cart : Placement("cart")
    @Parcelize object Category : Placement("category")
    @Parcelize object Checkout : Placement("checkout")
    @Parcelize object ForYou : Placement("for-you")
    @Parcelize object HomePage : Placement("homepage")
    @Parcelize object InboxMessages : Placement("inbox-messages")
    @Parcelize object LoyaltyDashboard : Placement("loyalty-dashboard")
    @Parcelize object LoyaltyDoublePointsCategory : Placement("loyalty-double-points-category")
    @Parcelize object LoyaltyMissions : Placement("loyalty-missions")
    @Parcelize object MyOrders : Placement("my-orders")
    @Parcelize object Order : Placement("order")
    @Parcelize object ProductPage : Placement("product-page")
    @Parcelize object Search : Placement("search")
    @Parcelize object Showroom : Placement("showroom")
    @Parcelize object VIPDashboard : Placement("vip-dashboard")
    @Parcelize object Wishlist : Placement("wishlist")
}
