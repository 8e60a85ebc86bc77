/*
 * Binds one row of the filter list. It shows the filter name with the labels of its selected
 * values, and passes row taps to the listener.
 */
package com.evvania.android.ui.catalog.category.filters

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.catalog.filter.Filter
import com.evvania.android.databinding.WidgetFilterItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class FilterItem(
        private val item: Filter,
        private val selectedValues: List<String>,
        private val listener: FilterItemViewListener
) : BindableItem<WidgetFilterItemBinding>() {

    interface FilterItemViewListener {
        fun onSelectFilter()
    }

    override fun bind(viewBinding: WidgetFilterItemBinding, position: Int) {
        viewBinding.titleTextView.text = item.name
        // Labels follow the filter's value order and are joined with ", ". With values s "Small"
        // and m "Medium" and selection [m], the text is "Medium". An empty selection gives an
        // empty text.
        viewBinding.selectedValuesTextView.text = item.values.filter { it.code in selectedValues }.joinToString(", ") { it.label }
        viewBinding.contentLayout.setOnClickListener { listener.onSelectFilter() }
    }

    override fun initializeViewBinding(view: View): WidgetFilterItemBinding {
        return WidgetFilterItemBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.widget_filter_item
    }
}
