/*
 * Rebuilds a CartItem from the current cursor row of contactcartitems. The price and properties
 * are restored only when they are stored.
 */
package com.cordial.storage.db.dao.contactcart

import android.database.Cursor
import com.cordial.feature.sendevent.model.property.PropertyValue
import com.cordial.feature.upsertcontactcart.model.CartItem
import org.json.JSONObject

internal object ContactCartDBUtils {

    fun getCartItemFromCursor(cursor: Cursor): CartItem {
        fun text(column: String) = cursor.getString(cursor.getColumnIndex(column))
        val priceIndex = cursor.getColumnIndex("ITEM_PRICE")
        val item = CartItem(text("PRODUCT_ID"), text("NAME"), text("SKU"), text("CATEGORY"),
            cursor.getInt(cursor.getColumnIndex("QTY")))
            .withUrl(text("URL"))
        // ITEM_PRICE is checked for SQL NULL because getDouble would read NULL as 0.0, turning a
        // missing price into a zero price.
        if (!cursor.isNull(priceIndex)) item.withItemPrice(cursor.getDouble(priceIndex))
        // PROPERTIES holds the JSON text written by InsertCartItemsTask; a null column skips
        // withProperties.
        text("PROPERTIES")?.let { item.withProperties(PropertyValue.fromJSONObject(JSONObject(it))) }
        return item
    }
}
