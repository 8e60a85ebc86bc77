/*
 * Draws a full-width row containing a horizontal list of product widgets. Each bind sets up the
 * nested RecyclerView with the shared view pool, a fixed-width layout manager and a spacing
 * decoration. It then refills the GroupAdapter owned by this item with one ProductItemWidget per
 * ProductModel.
 */
package com.evvania.android.ui.shop.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.data.catalog.product.ProductModel
import com.evvania.android.ui.product.item.ProductItemWidget
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ShopCustomerFavoritesItemsSection(
    private val viewPool: RecyclerView.RecycledViewPool,
    private val items: List<ProductModel>,
    private val listener: ProductItemWidget.ProductItemClickListener
) : Item() {

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun bind(holder: GroupieViewHolder, position: Int) {
        val recyclerView: RecyclerView = holder.containerView!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        val context: Context = recyclerView.context

        // Sharing the pool lets nested product lists reuse each other's product views.
        recyclerView.setRecycledViewPool(viewPool)
        recyclerView.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            // Forces every child to the fixed product item width.
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                // Because this method always returns true, the layout manager never replaces the
                // params. The overwritten width is therefore what is used for layout.
                lp.width = recyclerView.resources.getDimensionPixelSize(R.dimen.product_item_width)

                return true
            }
        }

        // A recycled row view keeps its old decoration. Removing it stops spacing from adding up
        // across rebinds. Only index 0 is removed, so this relies on there being at most one
        // decoration.
        if (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0))
        }
        recyclerView.addItemDecoration(HorizontalItemDecoration(context.resources.getDimensionPixelSize(R.dimen.spacing_m)))

        recyclerView.adapter = groupAdapter
        // Clearing before update replaces the whole list instead of diffing it against earlier
        // contents.
        groupAdapter.clear()
        groupAdapter.update(items.map { ProductItemWidget(it, listener) })
    }

    override fun getLayout() = R.layout.widget_customer_favorites_items_section

    /**
     * Spans every column of the grid.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount
}
