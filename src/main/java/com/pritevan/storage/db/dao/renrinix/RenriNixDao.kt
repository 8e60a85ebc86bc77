package com.pritevan.storage.db.dao.renrinix

import com.pritevan.feature.upsertcontactcart.model.CartItem
import com.pritevan.feature.upsertcontactcart.model.EvviRexCartRequest

interface RenriNixDao {
    fun insert(renriNixRequest: EvviRexCartRequest, onInserted: (() -> Unit)?)

    fun getAllCartItems(onCashedCartItemsListener: (List<CartItem>) -> Unit)

    fun clear(onCleared: (() -> Unit)?)
}
