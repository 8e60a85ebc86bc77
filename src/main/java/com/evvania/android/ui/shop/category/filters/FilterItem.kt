/*
 * A Groupie row that shows one filter's name and its selected values joined by ", ". Tapping
 * anywhere on the row calls onSelectFilter, which passes no filter argument.
 */
package com.evvania.android.ui.shop.category.filters

import android.text.TextUtils
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.data.catalog.filter.FilterModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class FilterItem(private val item: FilterModel,
                 private val selectedValues: ArrayList<String>,
                 private val listener: FilterItemViewListener) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.findViewById<TextView>(R.id.titleTextView).text = item.name
        // An empty list joins to an empty string, and ["S", "M"] reads "S, M".
        viewHolder.containerView.findViewById<TextView>(R.id.selectedValuesTextView).text = TextUtils.join(", ", selectedValues)
        viewHolder.containerView.setOnClickListener { listener.onSelectFilter() }
    }

    interface FilterItemViewListener {
        fun onSelectFilter()
    }

    override fun getLayout(): Int {
        return R.layout.widget_filter_item
    }
}
