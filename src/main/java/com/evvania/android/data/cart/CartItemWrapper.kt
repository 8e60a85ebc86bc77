/*
 * Pairs a cart item with the offer item and offer group it belongs to, giving one view of its
 * name, prices, quantity and flags. Most properties read straight through to one of the three
 * wrapped objects. Setting the quantity writes back into both the cart item and the offer item.
 * The companion builds a wrapper for a gift-with-purchase offer, priced from the cart's subtotal.
 */
package com.evvania.android.data.cart

import com.evvania.android.data.offer.Offer
import com.evvania.android.util.PriceFormatUtils

data class CartItemWrapper(
    val cartItem: CartItem,
    val offerItem: CartOfferItem,
    val offerGroup: CartOfferGroup
) {

    val name: String
        get() = cartItem.name

    /**
     * First offer total, or null when the offer item has no totals; secondaryPrice is the second
     * total, likewise null if absent.
     */
    val primaryPrice: CartOfferTotal?
        get() = offerItem.totals.firstOrNull()

    val secondaryPrice: CartOfferTotal?
        get() = offerItem.totals.getOrNull(1)

    val totals: List<CartTotal>
        get() = offerGroup.totals

    /**
     * An item can be deleted if
     *   - item is not in stock
     *   - item is not active
     *   - item offer has same quantity as the cart item
     */
    fun canBeDeleted(): Boolean = !cartItem.isInStock || !cartItem.isActive || offerItem.qty == cartItem.quantity

    val isEditable: Boolean
        get() = cartItem.isEditable

    /**
     * True if the offer item has an extra item id
     */
    val isExtraItem: Boolean
        get() = offerItem.extraItemId.isNotEmpty()

    /**
     * Item unique id
     */
    val itemId: String
        get() = offerItem.cartItemId

    /**
     * Extra Item ID
     */
    val extraItemId: String
        get() = offerItem.extraItemId

    var quantity: Int
        get() = offerItem.qty
        set(value) {
            // Shifts the cart item's quantity by the change, worked out before offerItem.qty is
            // overwritten. For example, offer qty 2 and cart quantity 5, set to 3, gives cart
            // quantity 6.
            cartItem.quantity += value - offerItem.qty
            offerItem.qty = value
        }

    fun isFromOfferGroup(): Boolean = offerGroup.isOffer

    fun isSurpriseGiftWithPurchase(): Boolean = offerItem.isSurpriseGiftWithPurchase

    fun isGiftWithPurchase(): Boolean = offerItem.isGiftWithPurchase

    fun isEligibleToRedeemOffer(): Boolean = offerGroup.isEligibleToRedeemOffer

    val isPreOrder: Boolean
        get() = cartItem.isPreOrder

    companion object {

        fun giftWithPurchaseItem(cart: Cart, gwpOffer: Offer, enabled: Boolean): CartItemWrapper {
            val priceInCents: Int = PriceFormatUtils.getPriceInCents(cart.subtotalWithoutDiscounts)

            // A selected option of "to_vip" yields a Vip total, and any other value yields a
            // Regular one, both in cents.
            val total = if (cart.selectedOption == "to_vip")
                CartOfferTotal.Vip(priceInCents) else CartOfferTotal.Regular(priceInCents)

            val offerItem = CartOfferItem.giftWithPurchaseCartOfferItem(gwpOffer, listOf(total))
            val cartItem = CartItem.giftWithPurchaseItem(gwpOffer)
            val offerGroup = CartOfferGroup.enable(gwpOffer.id, gwpOffer.name(), listOf(offerItem), gwpOffer.coupon, enabled)

            return CartItemWrapper(cartItem, offerItem, offerGroup)
        }

    }

}
