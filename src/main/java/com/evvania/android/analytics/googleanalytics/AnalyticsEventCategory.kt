/*
 * Each factory builds a fresh instance with a fixed camelCase name, and being a data class, two
 * categories are equal when their names are. toString gives the wrapped form, for example
 * AnalyticsEventCategory(name=cart), so callers read the raw name through getName instead. Java
 * code can call the factories only through the Companion, since they are not marked static.
 */
package com.evvania.android.analytics.googleanalytics

/**
 * Wraps the category name an analytics event is grouped under, like AnalyticsEventAction does
 * for actions.
 */
data class AnalyticsEventCategory(
    private val name: String
) {

    /**
     * Needed because name is private, so no property getter exists; returns exactly the string
     * passed to the constructor.
     */
    fun getName(): String = name

    /**
     * Each call allocates anew, so compare categories with equals, never by identity.
     */
    companion object {

        fun accountOrders(): AnalyticsEventCategory = AnalyticsEventCategory("accountOrders")

        fun accountPersonal(): AnalyticsEventCategory = AnalyticsEventCategory("accountPersonal")

        fun accountSettings(): AnalyticsEventCategory = AnalyticsEventCategory("accountSettings")

        fun cart(): AnalyticsEventCategory = AnalyticsEventCategory("cart")

        fun category(): AnalyticsEventCategory = AnalyticsEventCategory("category")

        fun document(): AnalyticsEventCategory = AnalyticsEventCategory("document")

        fun ecommerce(): AnalyticsEventCategory = AnalyticsEventCategory("ecommerce")

        fun elite(): AnalyticsEventCategory = AnalyticsEventCategory("elite")

        fun errors(): AnalyticsEventCategory = AnalyticsEventCategory("errors")

        fun manageMembership(): AnalyticsEventCategory = AnalyticsEventCategory("manageMembership")

        fun orderStatus(): AnalyticsEventCategory = AnalyticsEventCategory("orderStatus")

        fun product(): AnalyticsEventCategory = AnalyticsEventCategory("product")

        fun pushNotification(): AnalyticsEventCategory = AnalyticsEventCategory("pushNotification")

        fun referral(): AnalyticsEventCategory = AnalyticsEventCategory("referral")

        fun search(): AnalyticsEventCategory = AnalyticsEventCategory("search")

        fun sideNavigation(): AnalyticsEventCategory = AnalyticsEventCategory("sideNavigation")

        fun support(): AnalyticsEventCategory = AnalyticsEventCategory("support")

        fun topNavigation(): AnalyticsEventCategory = AnalyticsEventCategory("topNavigation")

        fun user(): AnalyticsEventCategory = AnalyticsEventCategory("user")

        fun voiceOfCustomer(): AnalyticsEventCategory = AnalyticsEventCategory("voiceOfCustomer")

        fun webview(): AnalyticsEventCategory = AnalyticsEventCategory("webview")

        fun wishlist(): AnalyticsEventCategory = AnalyticsEventCategory("wishlist")
    }
}
