/*
 * Shows a full-width grid row that holds a horizontal list of personalized recommendations. Each
 * bind sets up the inner RecyclerView from scratch. It shares the recycled view pool passed in,
 * uses a horizontal layout manager that sizes every child from the list width, replaces the
 * spacing decoration and attaches a new ItemsAdapter built from the recommendations and listener.
 */
package com.evvania.android.ui.shop.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.data.personalization.PersonalizedRecommendation
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_shop_personalized_recommendations.view.*

class ShopPersonalizedRecommendations(private val viewPool: RecyclerView.RecycledViewPool, private val items: List<PersonalizedRecommendation>, private val listener: Listener) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val context = viewHolder.containerView.recyclerView.context

        viewHolder.containerView.recyclerView.run {
            // Rows that share this pool can reuse each other's inner item views instead of
            // inflating new ones.
            recycledViewPool = viewPool
            layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                // Each item takes 80% of the list width so the next one peeks in
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // The width is forced each time the layout manager checks a child's params,
                    // for example 800px for a 1000px list. Returning true then accepts the params
                    // as they are.
                    lp.width = (width * 0.8).toInt()
                    return true
                }
            }
            // Bound views are reused, so the decoration added on an earlier bind is removed first;
            // otherwise spacing would grow with each rebind.
            if (itemDecorationCount > 0) removeItemDecoration(getItemDecorationAt(0))
            addItemDecoration(HorizontalItemDecoration(context.resources.getDimensionPixelSize(R.dimen.spacing_m)))
            val mAdapter = ItemsAdapter(items, listener)
            adapter = mAdapter
        }
    }

    override fun getLayout(): Int {
        return R.layout.widget_shop_personalized_recommendations
    }

    // Returning the whole span count makes the row fill the grid width whatever the column count.
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
    }
}
