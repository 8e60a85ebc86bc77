/*
 * A Groupie row for one value of a filter: a checkbox labelled with the value, a pluralised styles
 * count, and a highlighted background when selected. A value with a count of 0 has its checkbox,
 * count text and row all disabled. A tap flips the on-screen checkbox and reports the value's
 * label to the listener.
 */
package com.evvania.android.ui.shop.category.filters

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.data.catalog.filter.FilterModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class FilterValueItem(private val item: FilterModel.FilterValue,
                      private val isChecked: Boolean,
                      private val listener: FilterValueItemViewListener) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // === Label text === //
        val titleCheckBox = viewHolder.containerView.findViewById<CheckBox>(R.id.titleTextView)
        titleCheckBox.text = item.label
        titleCheckBox.isEnabled = item.count > 0
        titleCheckBox.isChecked = isChecked

        // === Styles text === //
        viewHolder.containerView.findViewById<TextView>(R.id.numberOfStylesTextView).apply {
            // Pluralization
            this.text = context.resources.getQuantityString(R.plurals.styles_plurals, item.count, item.count)
            isEnabled = item.count > 0
        }

        // === Actions === //
        viewHolder.containerView.apply {
            isEnabled = (item.count > 0)
            // Selected rows get the window background colour and others are transparent, so
            // recycled rows do not keep an old highlight.
            setBackgroundResource(if (isChecked) R.color.window_background else android.R.color.transparent)
            setOnClickListener {
                // This flips only the on-screen checkbox. The isChecked field stays unchanged, so
                // a later rebind shows the value given at construction.
                viewHolder.containerView.findViewById<CheckBox>(R.id.titleTextView).apply { isChecked = !isChecked }
                // The value is reported by its label text, not by position.
                listener.onSelectFilterValue(item.label)
            }
        }
    }

    interface FilterValueItemViewListener {
        fun onSelectFilterValue(label: String)
    }

    override fun getLayout(): Int {
        return R.layout.view_filter_item
    }
}
