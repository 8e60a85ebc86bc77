/*
 * Callback-based storage of a pending logout. insert saves it, getContactLogout hands it back or
 * null, and clear removes it.
 */
package com.cordial.storage.db.dao.contactlogout

import com.cordial.feature.contactlogout.model.ContactLogoutRequest

interface ContactLogoutDao {
    fun insert(contactLogoutRequest: ContactLogoutRequest, onInserted: (() -> Unit)?)

    fun getContactLogout(onCachedContactLogoutListener: (ContactLogoutRequest?) -> Unit)

    fun clear(onCleared: (() -> Unit)?)
}
