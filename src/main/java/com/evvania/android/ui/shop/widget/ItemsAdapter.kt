/*
 * Serves the recommendation list as ItemWidgets, building a new widget on every getItem call. Each
 * widget gets a listener that forwards taps unchanged to the adapter's listener.
 */
package com.evvania.android.ui.shop.widget

import com.evvania.android.data.personalization.PersonalizedRecommendation
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

internal class ItemsAdapter(private val items: List<PersonalizedRecommendation>, val listener: Listener) : GroupAdapter<GroupieViewHolder>() {
    override fun getItem(position: Int) = ItemWidget(items[position], object : Listener {
        override fun onItemTapped(item: PersonalizedRecommendation) {
            listener.onItemTapped(item)
        }
    })
    override fun getItemCount() = items.size
}
