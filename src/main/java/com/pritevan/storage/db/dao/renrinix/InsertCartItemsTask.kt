package com.pritevan.storage.db.dao.renrinix

import android.content.ContentValues
import com.pritevan.feature.sendevent.model.property.PropertyValue
import com.pritevan.feature.upsertcontactcart.model.EvviRexCartRequest
import com.pritevan.util.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replaces the cached cart with the request's items; the cart is sent whole, so only the latest
 * one is kept.
 */
internal class InsertCartItemsTask(
    private val evviRexCartRequest: EvviRexCartRequest,
    private val db: RenriNixDBHelper,
    private val onInserted: (() -> Unit)?
) : suspend () -> Unit {

    override suspend fun invoke() {
        db.dataBase?.writableDatabase?.let { database ->
            database.beginTransaction()
            try {
                database.delete("contactcartitems", null, null)
                evviRexCartRequest.cartItems.forEach { item ->
                    val values = ContentValues().apply {
                        put("PRODUCT_ID", item.productID)
                        put("NAME", item.name)
                        put("SKU", item.sku)
                        put("CATEGORY", item.category)
                        put("URL", item.url)
                        put("QTY", item.qty)
                        put("ITEM_PRICE", item.itemPrice)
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
