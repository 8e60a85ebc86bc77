/*
 * Wraps a list of products in a horizontal RecyclerView that sits as one full-width row, showing
 * each product as a HomepageCustomerFavoriteItem. The item owns a single GroupAdapter, reused
 * across binds, whose contents are replaced each time the row is bound.
 */
package com.evvania.android.ui.home.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.data.catalog.product.ProductModel
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_customer_favorites_items_section.view.*

class HomepageCustomerFavoritesItemsSection(private val items: ArrayList<ProductModel>, private val listener: HomepageItemClickListener) : Item() {
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.containerView.recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // Remove existing decoration before adding a new one
            if (itemDecorationCount > 0)
                // Only one decoration is ever added here, so removing index 0 keeps a recycled row
                // from stacking extra spacing on every bind.
                removeItemDecoration(getItemDecorationAt(0))

            addItemDecoration(HorizontalItemDecoration(resources.getDimensionPixelSize(R.dimen.margin_m)))
            adapter = groupAdapter
        }

        // Clearing first means the new child list replaces what a previous bind left, rather than
        // merging with it.
        groupAdapter.clear()
        groupAdapter.update(items.map { HomepageCustomerFavoriteItem(it, listener) })
    }

    override fun getLayout() = R.layout.widget_customer_favorites_items_section

    override fun getSpanSize(spanCount: Int, position: Int) = spanCount
}
