/*
 * Lists the user intents the cart widgets can raise, each carrying the data the handler needs: a
 * cart item, an offer group, or an offer id.
 */
package com.evvania.android.ui.cart.widget

import com.evvania.android.data.cart.CartItemWrapper
import com.evvania.android.data.cart.CartOfferGroup

sealed class Action {
    data class MoveToWishlist(val item: CartItemWrapper) : Action()
    data class Delete(val item: CartItemWrapper) : Action()
    data class UpdateQuantity(val item: CartItemWrapper) : Action()
    data class ViewProduct(val item: CartItemWrapper) : Action()
    data class ViewSimilarProducts(val item: CartItemWrapper) : Action()
    data class ViewProductsFromOffer(val offerGroup: CartOfferGroup) : Action()
    data class ToggleGiftWithPurchase(val offerGroup: CartOfferGroup) : Action()
    data class ViewOfferDetails(val offerId: Int) : Action()
}
