/*
 * Wraps one entry of a category listing (a product, CMS element, block or notification opt-in
 * card) together with an integer tag naming its kind. The companion factories pair each tag with
 * its payload. buildItems assembles the listing in order: products first, then injected content
 * elements, then an optional opt-in card. The typed getters cast the payload without checking the
 * tag, so callers read type or isProduct/isElement before picking a getter. Equality and hashing
 * use both tag and payload.
 */
package com.evvania.android.data.catalog.category

import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo
import com.evvania.android.data.blocks.Block
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductFeed
import com.evvania.android.data.cms.Content
import com.evvania.android.data.cms.Document
import com.evvania.android.data.cms.DocumentUtils
import com.evvania.android.data.cms.ElementItem
import com.evvania.android.ui.catalog.category.data.CategoryDataSource
import com.evvania.android.ui.notification.NotificationOptinPlacement
import com.evvania.android.ui.notification.NotificationOptinUIState

class ItemWrapper<T> private constructor(
    val type: Int,
    private val data: T
) {
    val isProduct get() = TYPE_PRODUCT == type
    val isElement get() = TYPE_ELEMENT == type

    /**
     * Each getter is an unchecked cast, so calling one that does not match the wrapped payload
     * throws ClassCastException.
     */
    val product get() = data as Product
    val element get() = data as ElementItem<Content>
    val productFeed get() = data as ProductFeed
    val notificationOptinUiState get() = data as NotificationOptinUIState

    companion object {
        const val TYPE_PRODUCT = 1
        const val TYPE_ELEMENT = 2
        const val TYPE_NOTIFICATION_OPTIN = 3
        const val TYPE_BLOCK = 4

        @JvmStatic
        fun product(product: Product): ItemWrapper<*> = ItemWrapper(TYPE_PRODUCT, product)
        @JvmStatic
        fun element(element: ElementItem<Content>): ItemWrapper<*> = ItemWrapper(TYPE_ELEMENT, element)
        // BlocksUtils.injectBlocksInCategory puts blocks among a category's items.
        @JvmStatic
        fun block(block: Block): ItemWrapper<*> = ItemWrapper(TYPE_BLOCK, block)
        /**
         * Each call builds a fresh opt-in state with true and the loyalty double points category
         * placement.
         */
        @JvmStatic
        fun notificationOptin(): ItemWrapper<*> = ItemWrapper(
                TYPE_NOTIFICATION_OPTIN,
                NotificationOptinUIState(
                        true,
                        NotificationOptinPlacement.LoyaltyDoublePointsCategory
                )
        )

        @JvmStatic
        fun buildItems(dataSource: CategoryDataSource, document: Document?, isTXB: Boolean): List<ItemWrapper<*>> {
            val itemsList = arrayListOf<ItemWrapper<*>>()

            // With no products the list stays empty, so no elements or opt-in card are added even
            // when the document has content.
            if (dataSource.products.isEmpty()) return itemsList

            dataSource.products.forEach {
                // Each product is copied with the category's hide-colors flag and a listing info
                // built from the category permalink.
                itemsList.add(ItemWrapper.product(
                        it.copy(
                                _hide_sister_colors = dataSource.categoryInfo.hideColors,
                                _listing_info = AnalyticsListingInfo.permalink(dataSource.categoryInfo.permalink)
                        )
                ))
            }

            // try to inject elements into our list
            val categoryContentElements = document?.categoryContentElements()
            // Elements are inserted into itemsList in place, and a null document yields an empty
            // element list, which leaves only products.
            DocumentUtils.injectElementsInCategory(categoryContentElements.orEmpty(), itemsList)

            // add notification opt-in at index 4
            if (isTXB && itemsList.size > 4) {
                // The card goes in only when more than four items exist after injection; with five
                // items it becomes the fifth entry and the old fifth shifts to sixth.
                val notificationOptinPosition = 4
                itemsList.add(notificationOptinPosition, ItemWrapper.notificationOptin())
            }

            return itemsList
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes limits equality to other ItemWrapper instances, and since the
        // generic type is erased, only tag and payload decide.
        if (javaClass != other?.javaClass) return false

        other as ItemWrapper<*>

        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        // Combines tag and payload with the usual 31 multiplier, and a null payload contributes 0.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItemWrapper(type=$type, data=$data)"
    }
}
