/*
 * Holds fixed header text and derives one item state per offer, picking each thumbnail from a
 * matching category; all values are computed once at construction.
 */
package com.evvania.android.ui.foryou.widget

import com.evvania.android.data.catalog.category.Category
import com.evvania.android.data.offer.ExclusiveOffer
import com.evvania.android.data.offer.Offer
import com.evvania.android.deeplink.Deeplink
import com.evvania.android.ui.offer.widget.OfferItemUIState
import com.evvania.android.util.StringUtils

data class OfferSectionUiState(
    val exclusiveOffers: List<ExclusiveOffer> = emptyList(),
    private val offers: List<Offer> = emptyList(),
    private val categories: List<Category> = emptyList()
) {

    val title = "Limited-Time Offers"

    val subtitle = "These special deals won't last long!"

    private val display = offers.isNotEmpty()

    val items = offers.map {
        OfferItemUIState(
            offer = it,
            thumbnail = eligibleCategoryForOffer(it, categories)?.modelThumbnail ?: ""
        )
    }

    val callToAction: CallToAction = CallToAction.Link(StringUtils.formattedUrl(Deeplink.OFFERS.pattern))

    /**
     * With no eligible categories, the category with permalink bras-and-panties is used; otherwise
     * the first entry in categories whose id the offer lists wins, and no match yields null, which
     * gives an empty thumbnail.
     */
    private fun eligibleCategoryForOffer(offer: Offer, categories: List<Category>): Category? =
        if (offer.eligibleCategories.isEmpty()) {
            categories.find { it.permalink == "bras-and-panties" }
        } else {
            categories.find { offer.eligibleCategories.contains(it.id) }
        }

}
