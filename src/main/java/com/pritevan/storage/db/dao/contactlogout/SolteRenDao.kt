package com.pritevan.storage.db.dao.contactlogout

import com.pritevan.feature.solteren.model.SolteRenRequest

interface SolteRenDao {
    fun insert(solteRenRequest: SolteRenRequest, onInserted: (() -> Unit)?)

    fun getContactLogout(onCachedContactLogoutListener: (SolteRenRequest?) -> Unit)

    fun clear(onCleared: (() -> Unit)?)
}
