/*
 * Horizontal carousel of cross-sell cards. init inflates the layout and gives the RecyclerView a
 * horizontal LinearLayoutManager, spacing between items and one GroupAdapter. setup swaps in one
 * CrossSellCardItem per item and passes each add-to-bag tap on to the listener.
 */
package com.evvania.android.ui.cart.widget.crosssell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.synthetic.main.view_products_carousel.view.*

class CrossSellCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_products_carousel, this)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(HorizontalItemDecoration(resources.getDimensionPixelSize(R.dimen.spacing_m)))
            adapter = groupAdapter
        }
    }

    fun setup(items: ArrayList<CrossSellItem>, listener: CrossSellCarouselListener) {
        // Clearing first leaves update an empty adapter to work from, so each call fully replaces
        // the earlier cards.
        groupAdapter.clear()

        groupAdapter.update(items.map { item ->
            CrossSellCardItem(item) {
                listener.onCrossSellItemAddedToBag(it)
            }
        })
    }

    interface CrossSellCarouselListener {
        fun onCrossSellItemAddedToBag(item: CrossSellItem)
    }
}
