/*
 * Contract for loading offers and promo bars. Each one is delivered as a list through a
 * NetworkCallback.
 */
package com.evvania.android.repository

import com.evvania.android.api.NetworkCallback
import com.evvania.android.data.offer.Offer
import com.evvania.android.data.promotion.promobar.PromoBar

interface PromotionRepository {
    fun getOffers(callback: NetworkCallback<List<Offer>>)

    fun getPromoBars(callback: NetworkCallback<List<PromoBar>>)
}
