/*
 * Caches contact logout requests in the contactlogout table and reads or clears them. Each call is
 * queued as a coroutine on BaseDBHelper's single database thread, and only the primary key is
 * stored. Every call needs dataBase, which is null before the SDK is initialized; insert and the
 * read then do nothing and call back no one, while clear still calls back on Main.
 */
package com.cordial.storage.db.dao.contactlogout

import android.content.ContentValues
import com.cordial.feature.contactlogout.model.ContactLogoutRequest
import com.cordial.storage.db.dao.BaseDBHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactLogoutDBHelper : BaseDBHelper(), ContactLogoutDao {
    override fun insert(contactLogoutRequest: ContactLogoutRequest, onInserted: (() -> Unit)?) =
        doAsyncDbCall {
            dataBase?.let {
                val dbValues = ContentValues()
                // Only PRIMARY_KEY is written and the request's message is dropped, so a later
                // read cannot return the original message.
                dbValues.put("PRIMARY_KEY", contactLogoutRequest.primaryKey)
                it.writableDatabase.insert("contactlogout", null, dbValues)
                // onInserted runs on the database thread right after the insert, not switched to
                // Main as the read and clear callbacks are.
                onInserted?.invoke()
            }
        }

    override fun getContactLogout(onCachedContactLogoutListener: (ContactLogoutRequest?) -> Unit) =
        doAsyncDbCall {
            dataBase?.let {
                val cursor = it.readableDatabase
                    .query(
                        "contactlogout",
                        arrayOf("PRIMARY_KEY"),
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                var logout: ContactLogoutRequest? = null
                if (cursor.moveToFirst())
                    with(cursor) {
                        val primaryKeyIndex = cursor.getColumnIndex("PRIMARY_KEY")
                        // Each row overwrites logout, so with several cached rows only the last
                        // one the cursor yields is returned; for rows A then B, the listener gets
                        // B.
                        do {
                            val primaryKey = cursor.getString(primaryKeyIndex)

                            logout = ContactLogoutRequest(
                                message = "",
                                primaryKey = primaryKey
                            )
                        } while (cursor.moveToNext())
                    }
                // The listener is notified even when nothing is cached, with null
                withContext(Dispatchers.Main) {
                    onCachedContactLogoutListener(logout)
                }
                cursor.close()
            }
        }

    override fun clear(onCleared: (() -> Unit)?) = doAsyncDbCall {
        // onCleared below runs even when dataBase is null and no rows were deleted.
        dataBase?.writableDatabase?.delete(
            "contactlogout",
            null,
            null
        )
        withContext(Dispatchers.Main) {
            onCleared?.invoke()
        }
    }
}
