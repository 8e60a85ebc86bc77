/*
 * Stores the contact's cart items in the contactcartitems table and reads or clears them. Each
 * call is queued as a coroutine on BaseDBHelper's single database thread, and reads and clears
 * report back on the main thread. Every call depends on dataBase, which is null until the SDK is
 * initialized; a read then delivers nothing, while clear still calls back.
 */
package com.cordial.storage.db.dao.contactcart

import com.cordial.feature.upsertcontactcart.model.CartItem
import com.cordial.feature.upsertcontactcart.model.UpsertContactCartRequest
import com.cordial.storage.db.dao.BaseDBHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactCartDBHelper : BaseDBHelper(), ContactCartDao {
    override fun insert(contactCartRequest: UpsertContactCartRequest, onInserted: (() -> Unit)?) {
        // Insertion is handed to InsertCartItemsTask, passed in as the suspend call, with this
        // helper as its db.
        doAsyncDbCall(
            InsertCartItemsTask(
                upsertContactCartRequest = contactCartRequest,
                db = this,
                onInserted = onInserted
            )
        )
    }

    override fun getAllCartItems(onCashedCartItemsListener: (List<CartItem>) -> Unit) =
        doAsyncDbCall {
            // With no database, the listener is never called.
            dataBase?.let {
                val cursor = it.readableDatabase
                    .query(
                        "contactcartitems",
                        arrayOf(
                            "PRODUCT_ID",
                            "NAME",
                            "SKU",
                            "CATEGORY",
                            "URL",
                            "DESCRIPTION",
                            "QTY",
                            "ITEM_PRICE",
                            "SALE_PRICE",
                            "TIMESTAMP",
                            "ATTR",
                            "IMAGES",
                            "PROPERTIES"
                        ),
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                val cartItems = mutableListOf<CartItem>()
                // An empty table skips the loop, so the listener receives an empty list.
                if (cursor.moveToFirst())
                    do {
                        cartItems.add(ContactCartDBUtils.getCartItemFromCursor(cursor))
                    } while (cursor.moveToNext())

                // While the listener runs on Main this coroutine is suspended, so the database
                // thread may start the next queued call before this cursor closes.
                withContext(Dispatchers.Main) {
                    onCashedCartItemsListener(cartItems)
                }
                cursor.close()
            }
        }

    override fun clear(onCleared: (() -> Unit)?) = doAsyncDbCall {
        // Null where arguments delete every row; onCleared below runs even when dataBase is null
        // and nothing was deleted.
        dataBase?.writableDatabase?.delete(
            "contactcartitems",
            null,
            null
        )

        withContext(Dispatchers.Main) {
            onCleared?.invoke()
        }
    }
}
