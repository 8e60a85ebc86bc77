/*
 * Chooses a single banner type from an optional offer, promo bar, product and cart, plus the
 * customer. type() picks one of two paths. The dynamic path prefers an upsell offer, then a plain
 * offer when the product is in stock, then the promo bar. The other path uses only the promo bar.
 * Because displayDynamicBanner() returns false, only the promo-bar path currently runs. Upsell
 * lookups go through the shared UpsellOfferManager instance, and BannerType.None is returned
 * whenever nothing applies.
 */
package com.evvania.android.data.offer

import com.evvania.android.data.cart.Cart
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.promotion.promobar.PromoBar
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.managers.offer.UpsellOfferManager

data class OfferBanner(
    val offer: Offer?,
    val promoBar: PromoBar?,
    val product: Product?,
    val cart: Cart?,
    val customerManager: CustomerManager,
    val experimentManager: ExperimentManager
) {
    sealed class BannerType {
        data class OfferBannerType(val offerId: Int, val offerTitle: String) : BannerType()
        data class UpsellBannerType(val offerTitle: String, val upsellOffer: UpsellOffer) : BannerType()
        data class PromoBarBannerType(val promoBar: PromoBar, val customerRegistrationDate: String) : BannerType()
        object None : BannerType()
    }

    fun type(): BannerType {
        return if (displayDynamicBanner()) {
            buildDynamicBannerType()
        } else {
            buildPromoBarBannerType()
        }
    }

    /**
     * Without a product this returns None, even if a promo bar exists. Both offer banners also
     * need the product in stock; otherwise this falls through to the promo bar.
     */
    private fun buildDynamicBannerType(): BannerType {
        val product = this.product ?: return BannerType.None
        val upsellOffer = getUpsellOffer(offer, cart)
        if (upsellOffer != null && offer != null && product.inStock) {
            return BannerType.UpsellBannerType(offer.name(), upsellOffer)
        } else if (offer != null && product.inStock) {
            return BannerType.OfferBannerType(offer.id, offer.name())
        }
        val promoBar = this.promoBar
        if (promoBar != null) {
            return BannerType.PromoBarBannerType(
                promoBar,
                customerManager.registrationDate
            )
        }
        return BannerType.None
    }

    private fun buildPromoBarBannerType(): BannerType {
        val promoBar = this.promoBar
        if (promoBar != null) {
            return BannerType.PromoBarBannerType(
                promoBar,
                customerManager.registrationDate
            )
        }
        return BannerType.None
    }

    /**
     * Returns null unless the offer, cart and product id are all present and the product maps to
     * an offer group for this cart.
     */
    private fun getUpsellOffer(offer: Offer?, cart: Cart?): UpsellOffer? {
        if (offer == null || cart == null) {
            return null
        }
        val offerGroup = UpsellOfferManager.instance.offerGroupForProduct(product?.id ?: return null, cart)
        return if (offerGroup == null) {
            null
        } else {
            UpsellOfferManager.instance.getUpsellOffer(offerGroup)
        }
    }

    // Dynamic banners are currently switched off; only the promo bar is used
    private fun displayDynamicBanner(): Boolean = false
}
