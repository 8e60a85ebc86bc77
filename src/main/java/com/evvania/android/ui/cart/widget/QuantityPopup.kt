/*
 * Opens a popup menu of quantities 1 to 10, anchored to a view, as soon as it is constructed. It
 * calls action only when the picked quantity differs from initialValue.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.view.View
import android.widget.PopupMenu

class QuantityPopup(
    context: Context,
    anchor: View?,
    initialValue: Int,
    action: (Int) -> Unit
) {
    init {
        val quantityPopupMenu = PopupMenu(context, anchor)
        for (allowedQuantity in DEFAULT_QUANTITIES) {
            quantityPopupMenu.menu.add(allowedQuantity.toString())
        }
        quantityPopupMenu.show()
        quantityPopupMenu.setOnMenuItemClickListener { item ->
            val selectedQuantity = item.title.toString().toInt()
            if (selectedQuantity != initialValue) {
                action(selectedQuantity)
            }
            return@setOnMenuItemClickListener false
        }
    }

    companion object {
        private val DEFAULT_QUANTITIES = arrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
    }
}
