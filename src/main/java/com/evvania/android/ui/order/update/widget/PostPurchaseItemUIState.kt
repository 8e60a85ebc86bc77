/*
 * Turns one PantyRecommendation and a chosen quantity into the display state for a post-purchase
 * row. Both prices are stored as totals for that quantity rather than per-unit amounts. The
 * thumbnail URL is derived from the recommendation id, not from a field of the recommendation.
 */
package com.evvania.android.ui.order.update.widget

import com.evvania.android.data.cart.PantyRecommendation
import com.evvania.android.util.ImageUtils

data class PostPurchaseItemUIState(
    val id: String,
    val name: String,
    private val shape: String,
    val size: String,
    private val color: String,
    val thumbnail: String,
    val quantity: Int,
    val discountedPrice: Float,
    val fullPrice: Float,
    val isSelected: Boolean,
) {
    companion object {
        /**
         * Per-unit list price used as the struck-through comparison price, whatever the
         * recommendation's own price is.
         */
        private const val PANTY_FULL_PRICE = 14.95f
        /**
         * For price 9.99 and quantity 2 this gives discountedPrice 19.98 and fullPrice about 29.9;
         * quantity 0 makes both prices zero.
         */
        fun from(
            pantyRecommendation: PantyRecommendation,
            quantity: Int,
            selected: Boolean
        ): PostPurchaseItemUIState {
            return PostPurchaseItemUIState(
                id = pantyRecommendation.id,
                name = pantyRecommendation.name,
                shape = pantyRecommendation.shape,
                size = pantyRecommendation.size,
                color = pantyRecommendation.color,
                thumbnail = ImageUtils.getThumbnailImageUrl(pantyRecommendation.id),
                quantity = quantity,
                discountedPrice = pantyRecommendation.price * quantity,
                fullPrice = PANTY_FULL_PRICE * quantity,
                isSelected = selected
            )
        }
    }
}
