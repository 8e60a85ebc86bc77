/*
 * A list item that shows the style count and a horizontal row of removable chips, one for each
 * selected filter value. Closing a chip updates the nested adapter's own copy of the selection.
 * The adapter then reports the remaining selection to the listener and rebuilds its chips. bind
 * reads categoryFilters directly for the label and visibility, not the adapter's edited copy.
 */
package com.evvania.android.ui.catalog.category.widget.filter

import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvania.android.R
import com.evvania.android.data.catalog.filter.Filter
import com.evvania.android.data.catalog.filter.FilterValue
import com.evvania.android.databinding.WidgetCategoryFilterItemControlBinding
import com.evvania.android.ui.catalog.category.filters.CategoryFilters
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration
import com.google.android.material.chip.Chip
import com.xwray.groupie.viewbinding.BindableItem

class CategoryFilterItemControlWidget(
    private val categoryFilters: CategoryFilters,
    private val listener: Listener
) : BindableItem<WidgetCategoryFilterItemControlBinding>() {

    interface Listener {
        fun onFiltersRefined(filters: Map<String, List<String>>)
    }

    /**
     * The adapter is created once per item, so its edited selection survives rebinds of the same
     * item.
     */
    private val adapter = Adapter(categoryFilters, listener)

    init {
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetCategoryFilterItemControlBinding, position: Int) {
        val context = viewBinding.contentLayout.context

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        viewBinding.recyclerView.apply {
            // Remove earlier decorations so that rebinding doesn't stack them
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(HorizontalItemDecoration(resources.getDimensionPixelSize(R.dimen.spacing_xs), true))
        }

        viewBinding.stylesFoundTextView.text =
            context.resources.getQuantityString(R.plurals.styles_found, categoryFilters.numberOfStyles, categoryFilters.numberOfStyles)

        // An empty selection shows the "all styles" label instead of the chip row.
        val selectedFilters = categoryFilters.visibleSelectedFilterValues

        viewBinding.recyclerView.adapter = adapter

        viewBinding.allStylesLabel.isVisible = selectedFilters.isEmpty()
        viewBinding.stylesFoundTextView.isVisible = categoryFilters.filters.isNotEmpty()
        viewBinding.recyclerView.isVisible = selectedFilters.isNotEmpty()
    }

    private class Adapter(private val categoryFilters: CategoryFilters, private val listener: Listener) : RecyclerView.Adapter<Adapter.ViewHolder>() {

        private val items = mutableListOf<Pair<String, FilterValue>>()
        /**
         * Copying into a new map keeps chip removals out of categoryFilters.
         */
        private val selectedFilters = categoryFilters.visibleSelectedFilterValues.toMutableMap()

        init {
            buildItemList()
        }

        class ViewHolder(val view: View): RecyclerView.ViewHolder(view)

        override fun getItemId(position: Int) = position.toLong()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Chips are built in code with a close icon, which is their only interaction.
            return ViewHolder(Chip(parent.context).apply {
                setTextAppearance(parent.context, R.style.TextAppearance_Body)
                isCloseIconVisible = true
            })
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val chip = holder.view as Chip
            val item = items[position]

            chip.text = item.second.label
            // The listener captures this chip's filter code and value code at bind time.
            chip.setOnCloseIconClickListener { clearFilterValue(item.first, item.second.code) }
        }

        private fun clearFilterValue(filterCode: String, valueCode: String) {
            // A filter with no entry gives an empty list. Copying the list keeps the shared value
            // lists unchanged.
            val values = selectedFilters[filterCode].orEmpty().toMutableList()

            // A value that is already gone, for example after a repeated tap, leads to no callback
            // and no rebuild.
            if (values.contains(valueCode).not()) {
                return
            }

            values.remove(valueCode)

            // An emptied filter is removed as a key, so buildItemList skips it entirely.
            if (values.isEmpty()) {
                selectedFilters.remove(filterCode)
            } else {
                selectedFilters[filterCode] = values
            }

            // The listener gets the full remaining selection as the adapter's own map, not just
            // the removed value.
            listener.onFiltersRefined(selectedFilters)
            buildItemList()
        }

        /**
         * Chip order follows the order of categoryFilters.filters and then each filter's value
         * order, not the order of selection. Codes missing from those filters produce no chip. For
         * example, with filters color[red, blue] and size[S], the selection {size:[S],
         * color:[blue]} yields (color, blue) and then (size, S).
         */
        private fun buildItemList() {
            items.clear()

            val validFilters = categoryFilters.filters
            val activeFilters = mutableListOf<Filter>()

            for (filter in validFilters) {
                if (selectedFilters.containsKey(filter.code)) {
                    activeFilters.add(filter)
                }
            }

            for (filter in activeFilters) {
                val values = mutableListOf<FilterValue>()

                for (value in filter.values) {
                    val activeKeys = selectedFilters[filter.code] ?: listOf()
                    if (activeKeys.contains(value.code)) {
                        values.add(value)
                    }
                }

                for(value in values) {
                    items.add(Pair.create(filter.code, value))
                }
            }

            // Each rebuild refreshes every chip, because the list is recreated from scratch.
            notifyDataSetChanged()
        }
    }

    /**
     * As with the challenger item, every instance shares one class-name-based id.
     */
    override fun getId(): Long {
        return this::class.java.simpleName.hashCode().toLong()
    }

    override fun initializeViewBinding(view: View): WidgetCategoryFilterItemControlBinding {
        return WidgetCategoryFilterItemControlBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.widget_category_filter_item_control

    override fun getSpanSize(position: Int, spanCount: Int): Int = 12
}
