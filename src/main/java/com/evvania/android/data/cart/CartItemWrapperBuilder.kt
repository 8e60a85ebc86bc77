package com.evvania.android.data.cart

import com.evvania.android.data.offer.UpsellOffer
import com.evvania.android.data.offer.UpsellOfferStep
import com.evvania.android.managers.offer.UpsellOfferManager
import com.evvania.android.ui.cart.widget.CartOfferGroupUIState
import com.evvania.android.util.StringUtils

object CartItemWrapperBuilder {

    /**
     * Returns the offer groups of the cart, each with its matching cart items
     */
    fun offerGroups(cart: Cart, upsellOfferManager: UpsellOfferManager): List<CartOfferGroupUIState> {
        val cartItems: List<CartItem> = cart.items
        val cartOfferGroups: List<CartOfferGroup> = upsellOfferManager.cartOfferGroups(cart)

        // Lookup by id; if two cart items share an id, the later one wins.
        val cartItemsByID = HashMap<String, CartItem>()
        for (cartItem in cartItems) {
            cartItemsByID[cartItem.id] = cartItem
        }

        // Only offer groups are kept here; items returns the rest.
        return cartOfferGroups.filter { group -> group.isOffer }.map { cartOfferGroup ->
            val offer = upsellOfferManager.getUpsellOffer(cartOfferGroup)

            /**
             * Need to transform [CartOfferItem] to [CartItem] and pair them as [CartItemWrapper] for each cart offer item
             */
            val cartItemWrappers: List<CartItemWrapper> = cartOfferGroup.items
                .mapNotNull { cartOfferItem ->findCartItemForOffer(cartItemsByID, cartOfferItem)?.let { cartItem ->
                        CartItemWrapper(cartItem, cartOfferItem, cartOfferGroup)
                    }
                }

            // The group is kept even when none of its offer items matched a cart item.
            CartOfferGroupUIState(cartOfferGroup, offer, cartItemWrappers)
        }
    }

    /**
     * Cart items of the groups that are not offers
     */
    fun items(cart: Cart, upsellOfferManager: UpsellOfferManager): List<CartItemWrapper> {
        val cartItems: List<CartItem> = cart.items
        val cartOfferGroups: List<CartOfferGroup> = upsellOfferManager.cartOfferGroups(cart)

        val cartItemsByID = HashMap<String, CartItem>()
        for (cartItem in cartItems) {
            cartItemsByID[cartItem.id] = cartItem
        }

        // Non-offer groups are flattened into one list; each wrapper still keeps its own group.
        return cartOfferGroups.filter { group -> !group.isOffer }.flatMap { cartOfferGroup ->
            cartOfferGroup.items.mapNotNull { cartOfferItem ->
                findCartItemForOffer(cartItemsByID, cartOfferItem)?.let { cartItem ->
                    CartItemWrapper(cartItem, cartOfferItem, cartOfferGroup)
                }
            }
        }
    }

    /**
     * Gift with purchase offer groups, each with the gift item of its offer if one is found
     */
    fun giftWithPurchaseOfferGroups(cart: Cart, upsellOfferManager: UpsellOfferManager): List<CartOfferGroupUIState> {
        val offerGroups: List<CartOfferGroup> = upsellOfferManager.giftWithPurchaseOfferGroups(cart)

        return offerGroups.filter { offerGroup -> offerGroup.isOffer }.map { cartOfferGroup ->
            val offer: UpsellOffer? = upsellOfferManager.getUpsellOffer(cartOfferGroup)
            val steps: List<UpsellOfferStep>? = offer?.steps()
            // Only the last step decides whether the gift is enabled; a missing offer or step
            // leaves it disabled.
            val step: UpsellOfferStep? = steps?.lastOrNull()
            val enabled: Boolean = step?.isActive ?: false

            // Holds at most one gift wrapper, and is empty when no offer matches the group id.
            val cartItemWrappers: List<CartItemWrapper> = listOfNotNull(
                upsellOfferManager.findOffer(cartOfferGroup.id)?.let { offer ->
                    CartItemWrapper.giftWithPurchaseItem(cart, offer, enabled)
                }
            )

            CartOfferGroupUIState(cartOfferGroup, offer, cartItemWrappers)
        }
    }

    /**
     * Builds cart items based on the passed cart offer groups
     */
    fun buildItems(cartItems: List<CartItem>, offerGroups: List<CartOfferGroup>): ArrayList<CartItemWrapper> {
        // Output keeps group order, then item order within each group.
        val cartItemWrappers: ArrayList<CartItemWrapper> = ArrayList()

        val cartItemsByID = HashMap<String, CartItem>()
        for (cartItem in cartItems) {
            cartItemsByID[cartItem.id] = cartItem
        }

        for (cartOfferGroup in offerGroups) {
            val wrappers: List<CartItemWrapper> = buildItemsForOffer(cartItemsByID, cartOfferGroup)
            cartItemWrappers.addAll(wrappers)
        }

        return cartItemWrappers
    }

    /**
     * Build cart item wrapper for a given cart offer group
     */
    private fun buildItemsForOffer(cartItemsByID: Map<String, CartItem>, cartOfferGroup: CartOfferGroup): List<CartItemWrapper> {
        return cartOfferGroup.items
            .mapNotNull { cartOfferItem ->
                findCartItemForOffer(cartItemsByID, cartOfferItem)?.let { cartItem ->
                    CartItemWrapper(cartItem, cartOfferItem, cartOfferGroup)
                }
            }
    }

    /**
     * Resolves by cartItemId; when extraItemId is set, the result is the extra item taken from
     * that product item instead. A missing product item gives null, which callers drop through
     * mapNotNull.
     */
    private fun findCartItemForOffer(cartItemsByID: Map<String, CartItem>, cartOfferItem: CartOfferItem): CartItem? {
        val itemID = cartOfferItem.cartItemId
        val extraItemId = cartOfferItem.extraItemId

        // Getting the product item first
        var cartItem: CartItem? = cartItemsByID[itemID]

        // Then try to get extra item if available in case the product item contains it
        if (!StringUtils.isEmpty(extraItemId) && cartItem != null) {
            cartItem = cartItem.getExtraItem(extraItemId)
        }

        return cartItem
    }

}
