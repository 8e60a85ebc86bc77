/*
 * Shows every filter as a FilterItem row, plus a clear-all button. configure rebuilds the rows
 * from the filters and the code-to-values map. A row tap passes its Filter to the listener, and
 * the clear button reports a clear request.
 */
package com.evvania.android.ui.catalog.category.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.data.catalog.filter.Filter
import com.evvania.android.databinding.ViewFilterItemsBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class FilterItemsView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface FilterItemsViewListener {
        fun onViewFilterAttributes(item: Filter)
        fun onClearFiltersButtonTapped()
    }

    var listener: FilterItemsViewListener? = null

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val binding = ViewFilterItemsBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        configureRecyclerView()
    }

    private fun configureRecyclerView() {
        binding.filtersRecyclerView.adapter = groupAdapter
        binding.filtersRecyclerView.layoutManager = LinearLayoutManager(context, VERTICAL, false)
    }

    fun configure(filters: List<Filter>, selectedFilters: Map<String, List<String>>) {
        groupAdapter.clear()

        for (filter: Filter in filters) {
            // Each row gets only its own selected codes.
            groupAdapter.add(FilterItem(filter, getSelectedAttributes(filter.code, selectedFilters), object : FilterItem.FilterItemViewListener {
                override fun onSelectFilter() {
                    listener?.onViewFilterAttributes(filter)
                }
            }))
        }

        // Visibility depends only on the map, so a key with no matching row still shows the
        // button.
        configureClearFiltersButton(!selectedFilters.isEmpty())
    }

    private fun getSelectedAttributes(code: String, map: Map<String, List<String>>): List<String> {
        // A code missing from the map gives an empty list, so the row shows no selected values.
        return map[code] ?: arrayListOf()
    }

    private fun configureClearFiltersButton(visible: Boolean) {
        binding.clearFiltersButton.visibility = if (visible) View.VISIBLE else View.GONE
        binding.clearFiltersButton.setOnClickListener {
            // The button is hidden at once, before the listener runs. It reappears only when
            // configure is called with a non-empty map.
            binding.clearFiltersButton.visibility = View.GONE
            listener?.onClearFiltersButtonTapped()
        }
    }
}
