/*
 * Builds named Cordial events with string properties for page views, product actions, membership
 * changes, errors and dialogs. Each factory chooses the event name and builds a map of
 * PropertyValue.StringProperty values. Every map includes a "device" entry set to "android". The
 * three error factories share the name "error" and differ only in error_type. Product and page
 * events take their properties from the private helpers at the end of the companion.
 */
package com.evvania.android.analytics.cordial

import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.catalog.product.Product
import com.cordial.feature.sendevent.model.property.PropertyValue

/**
 * Pairs an event name with its property map; the companion factories fix both, so event names and
 * keys are kept in one place.
 */
class CordialEvent(val name: String, val properties: Map<String, PropertyValue>) {
    companion object {
        /**
         * Page title, type and permalink come from the screen's name, contentGroup and permalink,
         * in that order.
         */
        fun pageView(screen: AnalyticsScreen): CordialEvent =
            CordialEvent(
                "page_view",
                pageProperties(screen.name, screen.contentGroup, screen.permalink)
            )

        /**
         * product_view, product_add_to_wishlist and product_add_to_cart differ only in name; all
         * three carry the same eight product properties.
         */
        fun productView(product: Product): CordialEvent =
            CordialEvent("product_view", productProperties(product))

        fun productAddToWishlist(product: Product): CordialEvent =
            CordialEvent("product_add_to_wishlist", productProperties(product))

        fun productAddToCart(product: Product): CordialEvent =
            CordialEvent("product_add_to_cart", productProperties(product))

        /**
         * Carries nothing beyond the device entry; membershipResume and accountRequestRefund build
         * maps of the same shape.
         */
        fun membershipSkipMonth(): CordialEvent =
            CordialEvent(
                "membership_skip_month",
                mapOf(
                    "device" to PropertyValue.StringProperty("android")
                )
            )

        /**
         * The duration string is passed through unchanged.
         */
        fun membershipPause(duration: String): CordialEvent =
            CordialEvent(
                "membership_pause",
                mapOf(
                    "duration" to PropertyValue.StringProperty(duration),
                    "device" to PropertyValue.StringProperty("android")
                )
            )

        fun membershipResume(): CordialEvent =
            CordialEvent(
                "membership_resume",
                mapOf(
                    "device" to PropertyValue.StringProperty("android")
                )
            )

        fun membershipUnsubscribe(reason: String): CordialEvent =
            CordialEvent(
                "membership_unsubscribe",
                mapOf(
                    "reason" to PropertyValue.StringProperty(reason),
                    "device" to PropertyValue.StringProperty("android")
                )
            )

        fun accountRequestRefund(): CordialEvent =
            CordialEvent(
                "account_request_refund",
                mapOf(
                    "device" to PropertyValue.StringProperty("android")
                )
            )

        /**
         * Identifies the product by amid alone, without the full set of product properties.
         */
        fun eliteStarProductsAction(action: String, productAmid: String): CordialEvent =
            CordialEvent(
                "elite_star_products_action",
                mapOf(
                    "action" to PropertyValue.StringProperty(action),
                    "product_amid" to PropertyValue.StringProperty(productAmid),
                    "device" to PropertyValue.StringProperty("android")
                )
            )

        /**
         * Any option other than exactly "to_vip" is reported as "payg", including an empty string
         * or different casing; for example "to_vip" gives "vip" and "TO_VIP" gives "payg".
         */
        fun shoppingBagTabClick(option: String): CordialEvent =
            CordialEvent(
                "shopping_bag_tab_click",
                mapOf(
                    "option" to PropertyValue.StringProperty(if (option == "to_vip") "vip" else "payg"),
                    "device" to PropertyValue.StringProperty("android")
                )
            )

        /**
         * All three values are sent exactly as given, so the filter value must already be in
         * string form.
         */
        fun categoryFilterProducts(categoryPermalink: String, filterName: String, filterValue: String): CordialEvent =
            CordialEvent(
                "category_filter_products",
                mapOf(
                    "category_permalink" to PropertyValue.StringProperty(categoryPermalink),
                    "filter_name" to PropertyValue.StringProperty(filterName),
                    "filter_value" to PropertyValue.StringProperty(filterValue),
                    "device" to PropertyValue.StringProperty("android")
                )
            )

        /**
         * A null message is sent as an empty error_message, so the key is always present.
         */
        fun errorPayment(message: String?): CordialEvent =
            CordialEvent(
                "error",
                mapOf(
                    "error_type" to PropertyValue.StringProperty("payment"),
                    "error_message" to PropertyValue.StringProperty(message ?: ""),
                    "device" to PropertyValue.StringProperty("android")
                )
            )

        /**
         * Shares the "error" name with errorPayment; only error_type distinguishes the two.
         */
        fun errorPlaceOrder(message: String?): CordialEvent =
            CordialEvent(
                "error",
                mapOf(
                    "error_type" to PropertyValue.StringProperty("place_order"),
                    "error_message" to PropertyValue.StringProperty(message ?: ""),
                    "device" to PropertyValue.StringProperty("android")
                )
            )

        fun errorEliteEnroll(message: String?): CordialEvent =
            CordialEvent(
                "error",
                mapOf(
                    "error_type" to PropertyValue.StringProperty("elite_enroll"),
                    "error_message" to PropertyValue.StringProperty(message ?: ""),
                    "device" to PropertyValue.StringProperty("android")
                )
            )

        /**
         * The event name is the generic dialog_open; the type property identifies the size guide.
         */
        fun sizeGuideDialogOpen(): CordialEvent =
            CordialEvent(
                "dialog_open",
                mapOf(
                    "type" to PropertyValue.StringProperty("size_guide"),
                    "device" to PropertyValue.StringProperty("android")
                )
            )

        /**
         * Reads seven Product fields, wraps each as a string property and adds the device entry.
         */
        private fun productProperties(product: Product): Map<String, PropertyValue.StringProperty> =
            mapOf(
                "product_id" to PropertyValue.StringProperty(product.id),
                "product_amid" to PropertyValue.StringProperty(product.amid),
                "product_name" to PropertyValue.StringProperty(product.name),
                "product_permalink" to PropertyValue.StringProperty(product.permalink),
                "product_category" to PropertyValue.StringProperty(product.category),
                "product_brand" to PropertyValue.StringProperty(product.brand),
                "product_color" to PropertyValue.StringProperty(product.color),
                "device" to PropertyValue.StringProperty("android")
            )

        /**
         * Maps the three arguments in order to page_title, page_type and page_permalink.
         */
        private fun pageProperties(title: String, type: String, permalink: String): Map<String, PropertyValue.StringProperty> =
            mapOf(
                "page_title" to PropertyValue.StringProperty(title),
                "page_type" to PropertyValue.StringProperty(type),
                "page_permalink" to PropertyValue.StringProperty(permalink),
                "device" to PropertyValue.StringProperty("android")
            )
    }
}
