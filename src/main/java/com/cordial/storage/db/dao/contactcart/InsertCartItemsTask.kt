/*
 * Runs as the suspend block that ContactCartDBHelper.insert passes to doAsyncDbCall, so it
 * executes on the database thread. Deleting the old rows and inserting the new ones share one
 * transaction, so an exception partway rolls back to the previous cart. onInserted then runs on
 * the main thread. When dataBase is null, nothing is written and onInserted is not called.
 */
package com.cordial.storage.db.dao.contactcart

import android.content.ContentValues
import com.cordial.feature.sendevent.model.property.PropertyValue
import com.cordial.feature.upsertcontactcart.model.UpsertContactCartRequest
import com.cordial.util.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replaces the cached cart with the request's items; the cart is sent whole, so only the latest
 * one is kept.
 */
internal class InsertCartItemsTask(
    private val upsertContactCartRequest: UpsertContactCartRequest,
    private val db: ContactCartDBHelper,
    private val onInserted: (() -> Unit)?
) : suspend () -> Unit {

    override suspend fun invoke() {
        db.dataBase?.writableDatabase?.let { database ->
            database.beginTransaction()
            try {
                database.delete("contactcartitems", null, null)
                // An empty cartItems list leaves the table empty after the delete, which caches an
                // empty cart.
                upsertContactCartRequest.cartItems.forEach { item ->
                    val values = ContentValues().apply {
                        put("PRODUCT_ID", item.productID)
                        put("NAME", item.name)
                        put("SKU", item.sku)
                        put("CATEGORY", item.category)
                        put("URL", item.url)
                        put("QTY", item.qty)
                        put("ITEM_PRICE", item.itemPrice)
                        // Each row gets the time of the write rather than a time from the request.
                        put("TIMESTAMP", TimeUtils.getTimestamp())
                        put("PROPERTIES", item.properties?.let { PropertyValue.toJSONObject(it).toString() })
                    }
                    database.insert("contactcartitems", null, values)
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            withContext(Dispatchers.Main) {
                onInserted?.invoke()
            }
        }
    }
}
