package com.evvania.android.ui.checkout.crosssell

import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.crosssell.CrossSellBundle

data class CrossSellItemUIState(
    val id: Int,
    val thumbnails: List<String>,
    val name: String,
    val description: String,
    val prices: List<Price>
) {
    companion object {
        fun from(crossSellBundle: CrossSellBundle): CrossSellItemUIState {
            // An empty bundle throws here, because first() is used for both the thumbnails and the
            // name.
            val products = crossSellBundle.products
            val thumbs = // More than one product shows each product's thumbnail, a single product shows its image gallery
                if (products.size > 1) products.map { p -> p.thumbnail } else products.first().imageGallery

            // The name is the shared start of the first and last product names. For example, "Lace
            // Brief" and "Lace Thong" give "Lace", and a single product keeps its full name.
            val name = products.first().name.commonPrefixWith(products.last().name).trim()
            val description = products.joinToString(" & ") { it.keyFeatures }
            val prices = calculatePrices(crossSellBundle)

            return CrossSellItemUIState(crossSellBundle.id, thumbs, name, description, prices)
        }

        /**
         * A single product keeps its prices.
         * Two products double the VIP and regular amounts and relabel the offer; any other count has no prices.
         */
        private fun calculatePrices(bundle: CrossSellBundle) = when (bundle.products.size) {
            1 -> bundle.products.first().prices
            // Only the first product's prices are used. For example, a VIP amount of 14 is shown
            // as 28.
            2 -> bundle.products.first().prices.map { price ->
                when (price) {
                    is Price.Vip -> price.copy(amount = (price.amount * 2))
                    is Price.Regular -> price.copy(amount = (price.amount * 2))
                    is Price.Offer -> price.copy(shortTitle = "2 for $28")
                    is Price.StackableGwpOffer -> price
                }
            }
            else -> listOf()
        }
    }
}
