/*
 * Shows a single product tile inside a horizontal RecyclerView, reusing the carousel's tile and
 * action wiring. Padding and the grid column count come from the element. Unlike the carousel, the
 * tile keeps its own width and has no spacing decoration.
 */
package com.evvania.android.ui.cms.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.data.cms.ContentProduct
import com.evvania.android.data.cms.ElementItem
import com.evvania.android.ui.product.item.Action
import com.evvania.android.ui.product.item.productItemWidget
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class ProductComponent {

    companion object {

        fun build(
                context: Context,
                item: ElementItem<ContentProduct>,
                action: (ComponentAction) -> Unit
        ): RecyclerView {

            // Create the recycler view
            val recyclerView = RecyclerView(context)

            // Widget style
            val padding = ComponentDecorator.padding(context, item.styles?.padding)
            recyclerView.setPadding(padding, padding, padding, padding)

            recyclerView.clipChildren = false
            recyclerView.clipToPadding = false
            // A plain layout manager is used, so the tile is not forced to a fixed width.
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            val adapter = GroupAdapter<GroupieViewHolder>()
            // Wrapping the one product in a list reuses the same mapping as the carousel and gives
            // the adapter exactly one item.
            adapter.update(listOf(item.content.product).map { product ->
                productItemWidget(product) { productAction ->
                    when (productAction) {
                        is Action.TapOnProductTile -> action(ComponentAction.ProductTapAction(product))
                        is Action.TapOnWishlistButton -> action(ComponentAction.ProductWishlistTapAction(product))
                        else -> {}
                    }
                }
            })

            recyclerView.adapter = adapter

            // Parent flex grid parameters
            recyclerView.layoutParams = ComponentDecorator.flexBoxLayoutParams(cols = item.grid?.cols)

            return recyclerView
        }
    }
}
