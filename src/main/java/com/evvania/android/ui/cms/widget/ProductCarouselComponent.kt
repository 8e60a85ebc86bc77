/*
 * Builds a horizontal, scrolling strip of product tiles for a product carousel element. Each
 * product becomes one tile, forced to a fixed width and spaced by an item decoration. A tap on a
 * tile or its wishlist button is turned into the matching component action carrying that product.
 * The strip takes the element's padding and its grid column count for its flex layout.
 */
package com.evvania.android.ui.cms.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.data.cms.ContentProductCarousel
import com.evvania.android.data.cms.ElementItem
import com.evvania.android.ui.product.item.Action
import com.evvania.android.ui.product.item.productItemWidget
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class ProductCarouselComponent {

    companion object {

        fun build(context: Context, item: ElementItem<ContentProductCarousel>, action: (ComponentAction) -> Unit): RecyclerView {

            // Create the recycler view
            val recyclerView = RecyclerView(context)

            // Widget style
            val padding = ComponentDecorator.padding(context, item.styles?.padding)
            recyclerView.setPadding(padding, padding, padding, padding)

            // With clipping off, tiles scroll into the padding area and can draw past their bounds
            // instead of being cut off at the padding edge.
            recyclerView.clipChildren = false
            recyclerView.clipToPadding = false
            recyclerView.layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

                // Fixed width for every product item
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // RecyclerView checks each item's layout params here; setting the width first
                    // forces every tile to the product item width, and returning true accepts the
                    // params as they are.
                    lp.width = recyclerView.resources.getDimensionPixelSize(R.dimen.product_item_width)
                    return true
                }
            }

            // Item spacing
            val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_md)
            // This adds the medium spacing dimension between tiles.
            recyclerView.addItemDecoration(HorizontalItemDecoration(spacing, true))

            // Add products list items
            val adapter = GroupAdapter<GroupieViewHolder>()
            // The adapter gets one tile per product, in list order; an empty product list gives an
            // empty strip.
            adapter.update(item.content.products.map { product ->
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
