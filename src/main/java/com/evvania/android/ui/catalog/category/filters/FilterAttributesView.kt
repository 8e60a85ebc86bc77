/*
 * Shows one filter's values as a toggle list, with a back row, a title and a clear button.
 * configure rebuilds the whole view from a filter and its selected codes. Each row tap flips that
 * code in a local list and posts the new selection to the listener. BottomSheetFilterView responds
 * by calling configure again with that selection.
 */
package com.evvania.android.ui.catalog.category.filters

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.data.catalog.filter.Filter
import com.evvania.android.data.catalog.filter.FilterValue
import com.evvania.android.databinding.ViewFilterAttributesBinding
import com.google.android.gms.common.util.CollectionUtils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

@SuppressLint("ViewConstructor")
class FilterAttributesView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface FilterAttributesViewListener {
        fun onFilterAttributesUpdated(selectedAttributes: List<String>)
        fun dismissFilterAttributesView()
        fun onFilterValueSelected(filterValue: String)
    }

    var listener: FilterAttributesViewListener? = null

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Declared after groupAdapter and before init, so both exist when init wires up the recycler
     * view.
     */
    private val binding = ViewFilterAttributesBinding.inflate(LayoutInflater.from(context), this)

    init {
        setupRecyclerView()
        setupBackMenuItem()
        setupTitleTextView()
        orientation = VERTICAL
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, VERTICAL, false)
        binding.recyclerView.adapter = groupAdapter
    }

    fun configure(filter: Filter, selectedAttributes: List<String>) {
        configureTitle(filter.name)
        configureClearButton(selectedAttributes)
        // Passing a mutable copy means toggles never change the caller's list.
        configureItems(filter.values, selectedAttributes.toMutableList())
    }

    private fun configureItems(filterValues: List<FilterValue>, selectedAttributes: MutableList<String>) {
        // Clearing the old rows first makes repeated configure calls replace the rows rather than
        // add to them.
        groupAdapter.clear()

        for (item: FilterValue in filterValues) {
            groupAdapter.add(FilterValueItem(item, selectedAttributes.contains(item.code)) { attribute ->
                if (selectedAttributes.contains(attribute)) {
                    selectedAttributes.remove(attribute)
                } else {
                    listener?.onFilterValueSelected(attribute)
                    selectedAttributes.add(attribute)
                }

                val availableAttributes = filterValues.map { it.code }
                // The result follows the filter's value order, not tap order. With values [S, M,
                // L], tapping L then S gives [S, L]. Each tap posts its own snapshot 200 ms later.
                val sortedAttributes = availableAttributes.filter { selectedAttributes.contains(it) }

                // Notify the listener after a short delay.
                postDelayed({ listener?.onFilterAttributesUpdated(sortedAttributes) }, 200)
            })
        }
    }

    private fun configureTitle(title: String) {
        binding.titleTextView.text = title
    }

    private fun configureClearButton(values: List<String>) {
        // Shown only when something is selected. Tapping it reports an empty list, which the
        // parent treats as removing this filter's key.
        binding.clearFilterAttributesButton.visibility = if (CollectionUtils.isEmpty(values)) View.GONE else View.VISIBLE
        binding.clearFilterAttributesButton.setOnClickListener { listener?.onFilterAttributesUpdated(arrayListOf()) }
    }

    private fun setupBackMenuItem() {
        // The back row and the title both leave the value list the same way.
        binding.backMenuItem.setOnClickListener {
            listener?.dismissFilterAttributesView()
        }
    }

    private fun setupTitleTextView() {
        binding.titleTextView.setOnClickListener {
            listener?.dismissFilterAttributesView()
        }
    }
}
