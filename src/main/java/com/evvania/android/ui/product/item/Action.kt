/*
 * Lists the three taps a product tile reports through its action callback.
 */
package com.evvania.android.ui.product.item

sealed class Action {
    data object TapOnProductTile : Action()
    data object TapOnWishlistButton : Action()
    data object TapOnActionButton : Action()
}
