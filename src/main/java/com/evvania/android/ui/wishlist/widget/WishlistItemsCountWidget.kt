/*
 * Shows the wishlist item count as a single row. The count goes to getQuantityString twice: once
 * to pick the locale's plural form and once as the format argument. For example, a count of 1
 * selects the singular string and fills in 1.
 */
package com.evvania.android.ui.wishlist.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetWishlistCountItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class WishlistItemsCountWidget(private val count: Int) : BindableItem<WidgetWishlistCountItemBinding>() {

    override fun bind(viewBinding: WidgetWishlistCountItemBinding, position: Int) {
        viewBinding.itemsCountTextView.apply {
            text = context.resources.getQuantityString(R.plurals.items_plurals, count, count)
        }
    }

    override fun initializeViewBinding(view: View): WidgetWishlistCountItemBinding = WidgetWishlistCountItemBinding.bind(view)

    override fun getLayout(): Int = R.layout.widget_wishlist_count_item
}
