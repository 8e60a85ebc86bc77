/*
 * Shows a horizontal strip of the selected recommendations with a label giving their count. Each
 * call to setItems rebuilds the strip from the given list, wrapping every recommendation in a
 * RecommendationPreviewItem that reports removals to the given listener.
 */
package com.evvania.android.ui.checkout.postpurchase

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.data.cart.PantyRecommendation
import com.evvania.android.databinding.WidgetPreviewRecommendationsBinding
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder

class RecommendationsPreviewWidget(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = WidgetPreviewRecommendationsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the RecommendationPreviewItem instances that setItems creates.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder<*>>()

    init {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            // Places spacing_md between items in the strip.
            addItemDecoration(HorizontalItemDecoration(resources.getDimensionPixelSize(R.dimen.spacing_md)))
            adapter = groupAdapter
        }
    }

    fun setItems(items: List<PantyRecommendation>, listener: RecommendationPreviewItem.RecommendationsPreviewItemListener) {
        // The adapter is emptied first, so the new list replaces the old entries instead of being
        // compared against them.
        groupAdapter.clear()
        groupAdapter.update(items.map {
            RecommendationPreviewItem(it, listener)
        })
        // items.size picks the plural form and also fills in the number, so an empty list still
        // gets a label in the locale's form for zero.
        binding.textView.text = resources.getQuantityString(R.plurals.selected_items_plurals, items.size, items.size)
    }
}
