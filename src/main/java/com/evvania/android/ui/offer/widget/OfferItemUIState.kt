/*
 * Pairs an offer with the thumbnail string its list card loads.
 */
package com.evvania.android.ui.offer.widget

import com.evvania.android.data.offer.Offer

data class OfferItemUIState(val offer: Offer, val thumbnail: String) {

}
