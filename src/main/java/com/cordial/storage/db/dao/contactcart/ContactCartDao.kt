/*
 * Callback-based access to the cached cart. insert stores a cart, getAllCartItems reads it back,
 * and clear empties it.
 */
package com.cordial.storage.db.dao.contactcart

import com.cordial.feature.upsertcontactcart.model.CartItem
import com.cordial.feature.upsertcontactcart.model.UpsertContactCartRequest

interface ContactCartDao {
    fun insert(contactCartRequest: UpsertContactCartRequest, onInserted: (() -> Unit)?)

    fun getAllCartItems(onCashedCartItemsListener: (List<CartItem>) -> Unit)

    fun clear(onCleared: (() -> Unit)?)
}
