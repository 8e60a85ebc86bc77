/*
 * Works out product price lists and acquisition-offer prices from segment-filtered promotions. For
 * each product, applyPromotions gets the catalog promos and takes the minimum price from the first
 * one, or from the regular price. It passes that minimum price to CartPromoUtils to pick a cart
 * promo. buildProductPrices then writes the prices in this order: cart or default promo, then
 * catalog promos, then regular.
 */
package com.evvania.android.managers.promotion

import com.evvania.android.data.catalog.product.ProductModel
import com.evvania.android.data.promotion.BasePromo
import com.evvania.android.data.promotion.CartPromo
import com.evvania.android.data.promotion.Promotion
import com.evvania.android.data.promotion.Promotions
import com.evvania.android.util.PriceFormatUtils

class PromotionManager(private val promotions: Promotions) {
    /**
     * Shows the welcome price of the first eligible acquisition offer that converts to VIP. It
     * returns an empty string when no offer matches or the offer has no welcome price.
     */
    fun acquisitionOfferShoppingBagPageVipTab(customerSegments: List<String>): String {
        return eligibleAcquisitionOffers(customerSegments).firstOrNull {
            it.membershipOptions.contains("to_vip")
        }?.acquisitionWelcomePrice?.let { PriceFormatUtils.getPriceWithCurrency(it) } ?: ""
    }

    fun acquisitionOfferShoppingBagPagePaygTab(customerSegments: List<String>): String {
        return eligibleAcquisitionOffers(customerSegments).firstOrNull {
            it.membershipOptions.contains("to_payg")
        }?.acquisitionWelcomePrice?.let { PriceFormatUtils.getPriceWithCurrency(it) } ?: ""
    }

    private fun eligibleAcquisitionOffers(customerSegmentValues: List<String>): List<CartPromo> {
        return promotions.cartPromos.filter {
            promoIsValid(it, customerSegmentValues) && it.isAcquisition()
        }
    }

    /**
     * Every required segment must share at least one value with the customer, and no excluded
     * segment may share any. An empty segment list passes. For example, segments [{a,b}] with
     * customer [b] is valid, but adding the excluded segment [{b}] makes it invalid.
     */
    private fun promoIsValid(promo: CartPromo, customerSegmentValues: List<String>): Boolean {
        val segments = promo.segments
        val excludedSegments = promo.excludedSegments

        return segments.all { it.values.intersect(customerSegmentValues.asIterable()).isNotEmpty() } &&
                excludedSegments.none { it.values.intersect(customerSegmentValues.asIterable()).isNotEmpty() }
    }

    /**
     * Overwrites each product's prices in place. Nothing is done for an empty list.
     */
    fun applyPromotions(promotionType: String, customerSegmentValues: List<String>, products: List<ProductModel>) {
        if (products.isEmpty()) return

        val catalogPromoUtils = CatalogPromoUtils(customerSegmentValues, promotions.catalogPromos)
        val cartPromoUtils = CartPromoUtils(customerSegmentValues, promotions.cartPromos)

        products.forEach {
            val catalogPromos = catalogPromoUtils.getFullCatalogPromotionsForProduct(it)
            val productMinimumPrice = getProductMinimumPrice(it, catalogPromos)
            val cartPromo = cartPromoUtils.getCartPromotion(it, productMinimumPrice)
            val defaultCartPromo = cartPromoUtils.getDefaultCartPromotion(it, productMinimumPrice)

            buildProductPrices(promotionType, it, catalogPromos, cartPromo, defaultCartPromo)
        }
    }

    private fun buildProductPrices(
        pageType: String,
        product: ProductModel,
        catalogPromos: List<BasePromo>,
        cartPromoOptional: BasePromo?,
        defaultCartPromo: BasePromo?
    ) {

        // For example, catalog promos [A, B] and cart promo C with no regular entry give [C, A, B,
        // regular].
        val prices = arrayListOf<Promotion>()
        if (product.isGiftCard) {
            // Gift cards get a single giftcard entry at the regular price, and all promotions are
            // skipped.
            val promotion = Promotion("giftcard", null, product.regularPrice)
            prices.add(promotion)
            product.prices = prices
            return
        }

        // Iterating in reverse while inserting at the front keeps the catalog promos in their original order
        var hasRegularPrice = false
        for (index in catalogPromos.indices.reversed()) {
            val promo = catalogPromos[index].getPromoForPage(pageType)
            if ("regular" == promo.type) {
                // A regular price is already among the catalog promos
                hasRegularPrice = true
            }
            prices.add(0, promo)
        }

        // Cart promos are added at the beginning of the promotions list
        cartPromoOptional?.let {
            val promotion = it.getPromoForPage(pageType)
            // A hidden cart promo adds nothing, but it still prevents the default promo from being
            // added, because that check only asks whether a cart promo exists.
            if ("hidden" != promotion.type) {
                prices.add(0, promotion)
            }
        }

        // The default cart promotion is only added if there's no cart promotion
        if (cartPromoOptional == null && defaultCartPromo != null) {
            prices.add(0, defaultCartPromo.getPromoForPage(pageType))
        }

        // Regular price promotion is added at the end
        if (!hasRegularPrice) prices.add(buildRegularPromoPrice(product))

        product.prices = prices

    }

    private fun buildRegularPromoPrice(product: ProductModel): Promotion {
        return Promotion("regular", null, product.regularPrice)
    }

    private fun getProductMinimumPrice(product: ProductModel, catalogPromos: List<BasePromo>): Float {
        // Only the first catalog promo's value is used, so the order of the catalog list decides
        // the minimum price.
        return if (catalogPromos.isEmpty()) product.regularPrice else catalogPromos.first().product.value
    }

}
