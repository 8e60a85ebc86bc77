/*
 * A vertical LinearLayout holding a horizontally scrolling list of products. Construction inflates
 * the layout and wires the RecyclerView to a Groupie adapter, with the widget still hidden. setup
 * then replaces the list with one ProductHistoryItemWidget per ProductModel, and shows the widget
 * only when that list is not empty.
 */
package com.evvania.android.ui.product.details.widget.history

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.data.catalog.product.ProductModel
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class ProductHistoryCollectionWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * listener for the product history item
     */
    interface ProductHistoryItemListener {
        fun onProductItemClicked(item: ProductModel)
    }

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_product_history, this)
        setupRecyclerView()
        orientation = VERTICAL
        // It starts hidden, so nothing shows until setup supplies at least one product.
        visibility = View.GONE
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // HorizontalItemDecoration puts margin_m pixels of spacing between cards.
            addItemDecoration(HorizontalItemDecoration(resources.getDimensionPixelSize(R.dimen.margin_m)))
            adapter = groupAdapter
        }
    }

    fun setup(items: ArrayList<ProductModel>, listener: ProductHistoryItemListener) {
        // Clearing first means update starts from an empty adapter, so each call swaps in a fresh
        // set of items.
        groupAdapter.clear()

        groupAdapter.update((items.map { ProductHistoryItemWidget(it, listener) }))
        // An empty list hides the whole widget instead of showing an empty row.
        visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

}
